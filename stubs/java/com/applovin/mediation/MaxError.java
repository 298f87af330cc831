/* Stand-in for the AppLovin MAX SDK, which no registry here serves: no ad ever fills. */
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public interface MaxError {
    int NO_FILL = 204;

    int getCode();

    String getMessage();

    /** Posts a no-fill answer to the main looper, as the SDK answers a load that found no ad. */
    static void postNoFill(final NoFillListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoFill(new MaxError() {
                    @Override
                    public int getCode() {
                        return NO_FILL;
                    }

                    @Override
                    public String getMessage() {
                        return "No fill";
                    }
                });
            }
        });
    }

    /** Receives the no-fill answer of one load. */
    interface NoFillListener {
        void onNoFill(MaxError error);
    }
}
