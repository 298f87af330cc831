/*
 * Formats a float count of seconds as minutes and two-digit seconds, dropping fractions: 125.7
 * gives 2 and 5.7, printed as 2:05.
 */
package app.util.time;

import android.annotation.SuppressLint;

public final class TimeFormat {
    // Formats a number of seconds as m:ss
    @SuppressLint("DefaultLocale")
    public static final String formatTime(float seconds) {
        // Minutes have no upper bound, so 3725 seconds gives 62:05.
        int minutes = (int) (seconds / 60);
        float remainder = seconds % 60;
        return String.format("%d:%02d", minutes, (int) remainder);
    }
}
