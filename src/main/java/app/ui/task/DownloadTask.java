/*
 * Downloads one URL to a given file path on a background thread while a dialog shows progress and,
 * where enabled, a native ad. The constructor builds the dialog and finds its views, and
 * onPreExecute shows it and starts the ad load. doInBackground copies the stream and publishes
 * percentages, and onProgressUpdate moves the bar and text. onPostExecute hands the result to
 * DownloadResultRunnable 1.5 seconds later. The dialog is shared with CancelClickListener and
 * DownloadResultRunnable, both of which dismiss it.
 */
package app.ui.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.AdsMainActivity;
import app.ads.DialogAdListener;
import app.ads.DialogNativeAdListener;
import app.base.BaseActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.newAds2021.nativeadtemplate.TemplateView;
import com.webseries.review.ullu.web.series.R;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask extends AsyncTask<String, Integer, Boolean> {
    public ProgressBar progressBar;
    public Dialog progressDialog;

    public TextView progressText;
    public TextView cancelButton;

    public String filePath;
    public Context context;
    /**
     * The download itself does not use this value; DownloadResultRunnable shows the path toast
     * only when it is 0.
     */
    public int resultCode;

    public DownloadTask(String filePath, Context context, int resultCode) {

        this.filePath = filePath;
        this.context = context;
        this.resultCode = resultCode;


        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps can't close the dialog, so here it is closed by the cancel
        // button or the result runnable.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.download_dialog);
        // The window attributes are changed after setContentView so the dialog spans the screen
        // width and wraps its content's height.
        WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        progressDialog.getWindow().setAttributes(params);
        progressBar = progressDialog.findViewById(R.id.progress_horizontal);
        progressText = progressDialog.findViewById(R.id.value123);
        cancelButton = progressDialog.findViewById(R.id.cancel);


    }


    @Override
    public Boolean doInBackground(String... urls) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Only the first argument is used. Calling execute with no argument throws here, and
            // the task reports failure.
            URL url = new URL(urls[0]);
            // The length comes from this connection, while the data below is read through
            // url.openStream, which opens a second connection.
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            // Progress below is measured against this reported length; -1 or 0 when the server
            // gives none, and progress then stays at 0.
            int lengthOfFile = urlConnection.getContentLength();
            inputStream = new BufferedInputStream(url.openStream(), 8192);
            // mkdir creates only the last directory level and its result isn't checked. Output
            // goes to filePath whether or not that path lies in this folder.
            File fileDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + context.getResources().getString(R.string.folder_name));
            if (!fileDirectory.exists()) {
                fileDirectory.mkdir();
            }

            outputStream = new FileOutputStream(filePath);
            byte[] data = new byte[1024];
            long total = 0;
            int count = 0;
            while ((count = inputStream.read(data)) != -1) {
                total += count;
                // Because total is a long, total * 100 can't overflow: 512000 of 1024000 bytes
                // gives 51200000 / 1024000 = 50.
                publishProgress(lengthOfFile > 0 ? (int) (total * 100 / lengthOfFile) : 0);
                outputStream.write(data, 0, count);
            }
            outputStream.flush();
            // closeQuietly in the finally block closes these streams again, and closing an already
            // closed stream has no effect.
            outputStream.close();
            inputStream.close();

            return true;
        } catch (Exception e) {
            Log.e("Error: ", e.getMessage());
            // A part-written file would pass for a finished download on the next try.
            new File(filePath).delete();
            return false;
        } finally {
            closeQuietly(outputStream);
            closeQuietly(inputStream);
        }
    }

    /**
     * Closes a stream if it was opened and ignores close errors, so the finally block can't
     * replace the method's result with an exception.
     */
    private static void closeQuietly(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
    }


    @Override
    public void onPostExecute(final Boolean result) {
        super.onPostExecute(result);

        // The Handler binds to the looper of the thread running onPostExecute, which for an
        // AsyncTask is the main thread. The runnable runs there after a 1500 ms delay, and the
        // dialog stays open until then.
        new Handler().postDelayed(new DownloadResultRunnable(this,result), 1500);



    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
        if (context instanceof BaseActivity) {
            AdsMainActivity baseActivity = (BaseActivity) context;
            // The network check guards only the Google load. When it fails or the Google unit is
            // off, the Facebook unit for slot 3 is tried instead.
            if (AdsMainActivity.isNetworkAvailable(baseActivity) && baseActivity.adsPrefs.showNative3()) {
                AdLoader.Builder builder = new AdLoader.Builder(baseActivity, baseActivity.adsPrefs.gNative3());
                builder.forNativeAd(new DialogNativeAdListener(baseActivity, progressDialog));
                builder.withAdListener(new DialogAdListener(baseActivity, progressDialog));
                builder.build().loadAd(new AdRequest.Builder().build());
            } else if (baseActivity.adsPrefs.showNative3_fb()) {
                // The dialog's template type picks the Facebook format, as in ContentAdapter:
                // small_template loads a native banner, and any other name loads the full native
                // ad.
                if (((TemplateView) progressDialog.findViewById(R.id.my_template)).getTemplateTypeName().equals("small_template")) {
                    baseActivity.loadFbNativeBanner3InDialog(progressDialog);
                } else {
                    baseActivity.loadFbNativeInDialog(progressDialog);
                }
            }
        }
    }


    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        progressBar.setProgress(progress[0]);

        // The text shows the bare percentage number, without a percent sign.
        progressText.setText(String.valueOf(progress[0]));

        // Each update attaches a new listener that replaces the old one, so the button gets none
        // from this class until the first progress value is published.
        cancelButton.setOnClickListener(new CancelClickListener(this));


    }
}
