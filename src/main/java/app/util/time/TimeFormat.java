package app.util.time;

import android.annotation.SuppressLint;

import java.util.Arrays;

/**
 * Formats seconds as minutes and zero-padded seconds, both truncated toward zero.
 */
public final class TimeFormat {
    // Formats a number of seconds as m:ss
    @SuppressLint("DefaultLocale")
    public static final String formatTime(float seconds) {
        int minutes = (int) (seconds / ((float) 60));
        float secondsPerMinute = (float) 60;
        // Example: 125.7 s gives 2 minutes and a remainder of 5.7, truncated to 5, so "2:05".
        float remainder = seconds % secondsPerMinute;
        Object[] args = {Integer.valueOf(minutes), Integer.valueOf((int) remainder)};
        String format = String.format("%d:%02d", Arrays.copyOf(args, args.length));
        return format;
    }
}
