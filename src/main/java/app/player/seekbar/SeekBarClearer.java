package app.player.seekbar;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

/**
 * Runnable that blanks the text of the given seek bar's duration view each time it runs.
 */
public final class SeekBarClearer implements Runnable {
    public final YouTubePlayerSeekBar seekBar;

    @Override
    public final void run() {
        seekBar.getVideoDurationTextView().setText("");
    }

    public SeekBarClearer(YouTubePlayerSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
