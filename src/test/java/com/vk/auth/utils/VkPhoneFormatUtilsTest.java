/*
 * Checks VkPhoneFormatUtils.formatPhone in RUSSIAN_SPECIFIC mode against two raw numbers, using
 * the libphonenumber util that PhoneFormatUtils builds for the application.
 */
package com.vk.auth.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.vk.core.util.PhoneFormatUtils;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login shown on the password screen: a Russian number given with 8 becomes +7, other numbers keep their code, all formatted as typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VkPhoneFormatUtilsTest {

    @Test
    public void formatsRussianNumbersGivenWithEight() {
        Application app = RuntimeEnvironment.getApplication();
        PhoneNumberUtil util = PhoneFormatUtils.INSTANCE.getPhoneNumberUtil(app);
        // The leading 8 of 89001234567 becomes +7, and the remaining ten digits 9001234567 are
        // grouped 3, 3, 2, 2.
        assertEquals("+7 900 123-45-67", VkPhoneFormatUtils.INSTANCE.formatPhone(app, "89001234567",
                util.getAsYouTypeFormatter(""), true, VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC));
        // A number already given with +375 keeps its country code and takes that country's
        // grouping: 29, then 123-45-67.
        assertEquals("+375 29 123-45-67", VkPhoneFormatUtils.INSTANCE.formatPhone(app, "+375291234567",
                util.getAsYouTypeFormatter(""), true, VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC));
    }
}
