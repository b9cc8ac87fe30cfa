/*
 * Checks PopupPushValidator.isValid on parsed URIs: it holds only when the popup query parameter
 * is present and parses as an Int.
 */
package com.selmetec.youla.utils.yaction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A popup link opens the popup only when its "popup" parameter is an Int id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PopupPushValidatorTest {

    private final PopupPushValidator validator = new PopupPushValidator();

    @Test
    public void popupIdMustBeAnInt() {
        // 12 parses; abc is not a number; 99999999999 is past Int's maximum of 2147483647, so it
        // fails although it is all digits; a link without the parameter is refused.
        assertTrue(validator.isValid(Uri.parse("app://popup?popup=12")));
        assertFalse(validator.isValid(Uri.parse("app://popup?popup=abc")));
        assertFalse(validator.isValid(Uri.parse("app://popup?popup=99999999999")));
        assertFalse(validator.isValid(Uri.parse("app://popup")));
    }
}
