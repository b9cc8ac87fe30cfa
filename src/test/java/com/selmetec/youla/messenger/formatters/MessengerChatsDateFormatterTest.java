/*
 * Checks the chat list's time labels at boundaries around today's local midnight, with times
 * passed in epoch seconds. Today's times show as HH:mm, null shows as "", any time in yesterday's
 * span shows the yesterday string, and older times show as dd.MM in the current year or dd.MM.yyyy
 * in earlier years.
 */
package com.selmetec.youla.messenger.formatters;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.messenger.R;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Chats list: the time of the last message is shown by how long ago it came (today, yesterday, this year, before). */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = Application.class)
public class MessengerChatsDateFormatterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Locale.US goes to both the formatter and its resources, matching the US SimpleDateFormat
     * used to build the expected strings.
     */
    private final MessengerChatsDateFormatter formatter = new MessengerChatsDateFormatter(
            Locale.US, new ResourceProvider(app, () -> null, Locale.US));

    private static long seconds(Calendar calendar) {
        // Integer division drops the milliseconds; every calendar here has 0 ms, so no time is
        // lost.
        return calendar.getTimeInMillis() / 1000;
    }

    @Test
    public void labelFollowsTheDistanceFromMidnight() {
        // Calendar.getInstance uses the default time zone, so midnight is local midnight today.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);

        assertEquals("00:00", formatter.format(seconds(midnight)));
        assertEquals("", formatter.format(null));

        Calendar lateYesterday = (Calendar) midnight.clone();
        // This gives 23:59 yesterday, the latest minute that still counts as yesterday.
        lateYesterday.add(Calendar.MINUTE, -1);
        Calendar startOfYesterday = (Calendar) midnight.clone();
        startOfYesterday.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = app.getString(R.string.messenger_time_yesterday);
        assertEquals(yesterday, formatter.format(seconds(lateYesterday)));
        assertEquals(yesterday, formatter.format(seconds(startOfYesterday)));

        Calendar before = (Calendar) startOfYesterday.clone();
        before.add(Calendar.SECOND, -1);
        // before is 23:59:59 two days ago. On January 1, for example, yesterday starts December 31
        // at 00:00, so before falls on December 30 of the previous year, and the full pattern is
        // expected.
        String pattern = before.get(Calendar.YEAR) == midnight.get(Calendar.YEAR) ? "dd.MM" : "dd.MM.yyyy";
        assertEquals(new SimpleDateFormat(pattern, Locale.US).format(before.getTime()), formatter.format(seconds(before)));

        Calendar lastYear = (Calendar) midnight.clone();
        lastYear.add(Calendar.YEAR, -1);
        // Going back a full year always lands in a different calendar year, so the full pattern
        // applies.
        assertEquals(new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(new Date(lastYear.getTimeInMillis())),
                formatter.format(seconds(lastYear)));
    }
}
