/*
 * Click handler that dismisses the one dialog passed at construction; the activity argument is not
 * stored.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public DialogDismissListener(AdsMainActivity adsMainActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
