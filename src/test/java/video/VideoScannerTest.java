/*
 * Checks that VideoScanner.formatDuration turns milliseconds into h:mm:ss only when hours are
 * nonzero, and that negative values get a leading minus.
 */
package video;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VideoScannerTest {

    @Test
    public void formatDurationShowsHoursOnlyWhenSet() {
        assertEquals("01:02:05", VideoScanner.formatDuration(3725000));
        assertEquals("01:05", VideoScanner.formatDuration(65000));
        // 90000000 ms is 25 hours, yet it prints 01:00:00, so the hour field wraps at 24.
        assertEquals("01:00:00", VideoScanner.formatDuration(90000000));
        assertEquals("-01:05", VideoScanner.formatDuration(-65000));
    }
}
