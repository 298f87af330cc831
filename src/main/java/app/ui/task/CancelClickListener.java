/*
 * Cancels the download task on tap, interrupting its worker thread, then closes its progress
 * dialog and shows a short cancellation toast.
 */
package app.ui.task;

import android.view.View;
import android.widget.Toast;

public class CancelClickListener implements View.OnClickListener {
    public final DownloadTask task;

    public CancelClickListener(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.cancel(true);
        task.progressDialog.dismiss();
        Toast.makeText(task.context, "Download Cancel", Toast.LENGTH_SHORT).show();
    }
}
