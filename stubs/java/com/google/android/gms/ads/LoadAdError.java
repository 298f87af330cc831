/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad ever fills. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Posts a no-fill answer to the main looper, as the SDK answers a load that found no ad. */
    public static void postNoFill(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(new LoadAdError(ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }

    /** Receives the no-fill answer of one load. */
    public interface Callback {
        void onFailed(LoadAdError error);
    }
}
