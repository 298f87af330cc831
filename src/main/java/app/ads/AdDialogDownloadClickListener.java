package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The service dialog's download button: opens the promoted app's link.
 */
public class AdDialogDownloadClickListener implements View.OnClickListener {
    public final AdsMainActivity host;

    public AdDialogDownloadClickListener(AdsMainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(host.adsPrefs.adAppUrl())));
    }
}
