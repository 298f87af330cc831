/*
 * Checks that formatTime gives minutes and two-digit seconds, so 125.7 becomes 2:05.
 */
package app.util.time;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatTest {
    @Test
    public void formatsMinutesAndZeroPaddedSeconds() {
        assertEquals("2:05", TimeFormat.formatTime(125.7f));
        assertEquals("0:00", TimeFormat.formatTime(0f));
    }
}
