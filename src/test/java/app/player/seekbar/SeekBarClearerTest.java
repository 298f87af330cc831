/*
 * Checks that running a SeekBarClearer on a player seek bar empties its duration label, using a
 * seek bar built under Robolectric from the application context with no attribute set.
 */
package app.player.seekbar;

import static org.junit.Assert.assertEquals;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeekBarClearerTest {
    @Test
    public void blanksTheDurationText() {
        YouTubePlayerSeekBar seekBar = new YouTubePlayerSeekBar(RuntimeEnvironment.getApplication(), null);
        // A non-empty label is set first so that clearing can be told apart from a label that was
        // never filled.
        seekBar.getVideoDurationTextView().setText("3:20");

        new SeekBarClearer(seekBar).run();
        assertEquals("", seekBar.getVideoDurationTextView().getText().toString());
    }
}
