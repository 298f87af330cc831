/*
 * Click handler that closes the host activity's serviceDialog, read from the host at click time
 * rather than captured when the listener is built.
 */
package app.ads;

import android.view.View;

public class ClickDismissListener implements View.OnClickListener {

    public final AdsMainActivity host;

    public ClickDismissListener(AdsMainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.serviceDialog.dismiss();
    }
}
