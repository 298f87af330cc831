/*
 * Reports the end of a download after closing its progress dialog. It shows a long toast with the
 * file path when the download succeeded and resultCode is 0, no toast when it succeeded with
 * another code, and a short failure toast otherwise.
 */
package app.ui.task;

import android.widget.Toast;

public class DownloadResultRunnable implements Runnable {
    public final DownloadTask task;
    public final Boolean success;

    public DownloadResultRunnable(DownloadTask task, Boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public void run() {
        Toast toast;
        task.progressDialog.dismiss();
        if (success) {
            if (task.resultCode == 0) {
                toast = Toast.makeText(task.context, "Download Successfully\n File path : " + task.filePath, Toast.LENGTH_LONG);
            } else {
                return;
            }
        } else {
            toast = Toast.makeText(task.context, "Download Failed", Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
