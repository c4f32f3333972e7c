/*
 * Checks CalendarUtils against expected values built here: the recent-day range as a pair of
 * yyyy-MM-dd start and end strings, and a record timestamp split into year, month and day plus its
 * yyyy-MM key.
 */
package utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Triple;

import org.junit.Test;

public class CalendarUtilsTest {

    @Test
    public void recentRangeCoversTheLastDaysUpToToday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String today = format.format(calendar.getTime());
        // Six days back, not seven, because a seven-day range includes today.
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        assertEquals(new Pair<>(format.format(calendar.getTime()), today), CalendarUtils.getRecentRange(7L));
    }

    @Test
    public void parsesTheRecordDateAndBuildsTheMonthKey() {
        assertEquals(new Triple<>(2024, 3, 9), CalendarUtils.parseDate("2024-03-09 08:15:00"));
        assertEquals("2024-03", CalendarUtils.formatYearMonth(2024, 3));
    }
}
