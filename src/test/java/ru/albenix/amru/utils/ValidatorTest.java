/*
 * Calls the static phone and year checks of Validator directly with edge inputs. A phone passes
 * when it has eleven or twelve digits, written plainly or with a plus sign, spaces, brackets or
 * dashes. A year passes from 1950 up to the year the test runs in.
 */
package ru.albenix.amru.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The car module's checks on what a seller types: the contact phone and the car's year. */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = Application.class)
public class ValidatorTest {

    @Test
    public void phoneIsAcceptedFormattedOrAsElevenToTwelveDigits() {
        // Digits here total eleven, 7 9123456789, once the plus sign, brackets, spaces and dashes
        // are ignored.
        assertTrue(Validator.isValidPhoneNumber("+7 (912) 345-67-89"));
        assertTrue(Validator.isValidPhoneNumber("+8 912 345-67-89"));
        assertTrue(Validator.isValidPhoneNumber("79123456789"));
        assertTrue(Validator.isValidPhoneNumber("+7-912-345-67-89"));
        // Twelve plain digits are still accepted.
        assertTrue(Validator.isValidPhoneNumber("375291234567"));
        // Ten digits and thirteen digits both fall outside the range.
        assertFalse(Validator.isValidPhoneNumber("9123456789"));
        assertFalse(Validator.isValidPhoneNumber("7912345678901"));
        // This one has only nine digits, so it fails even though its format looks right.
        assertFalse(Validator.isValidPhoneNumber("+7 912 345 67"));
        assertFalse(Validator.isValidPhoneNumber(""));
        // Empty and null input give false instead of throwing.
        assertFalse(Validator.isValidPhoneNumber(null));
    }

    @Test
    public void yearRunsFrom1950ToTheCurrentYear() {
        // The upper bound comes from the clock, so this case moves forward with each calendar
        // year.
        int now = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(Validator.isValidYear("1950"));
        assertTrue(Validator.isValidYear(String.valueOf(now)));
        assertFalse(Validator.isValidYear("1949"));
        assertFalse(Validator.isValidYear(String.valueOf(now + 1)));
        // Text that is not a number is rejected rather than raising a parse error.
        assertFalse(Validator.isValidYear("19x0"));
    }
}
