/*
 * Checks PhoneNumberFormatter on its own under Robolectric, with a plain Application as its
 * context. A Russian number comes back in international form, text that is not a number is
 * returned unchanged, and null gives null.
 */
package com.selmetec.youla.formatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = android.app.Application.class)
public class PhoneNumberFormatterTest {

    private final PhoneNumberFormatter formatter = new PhoneNumberFormatter(RuntimeEnvironment.getApplication());

    @Test
    public void formatsRussianNumberInternationally() {
        // The leading 8 becomes the +7 country code, and the ten digits after it are grouped 3,
        // 3-2-2.
        assertEquals("+7 999 123-45-67", formatter.format("89991234567"));
    }

    @Test
    public void keepsWhatItCannotParseAndPassesNullThrough() {
        assertEquals("not a phone", formatter.format("not a phone"));
        assertNull(formatter.format(null));
    }
}
