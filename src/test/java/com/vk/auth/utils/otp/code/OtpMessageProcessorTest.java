package com.vk.auth.utils.otp.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A code read from an SMS: its digits, cut to the expected length, and only when there are enough of them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtpMessageProcessorTest {

    @Test
    public void emitsOnlyAFullLengthCode() {
        int[] length = {4};
        OtpMessageProcessor processor = new OtpMessageProcessor(() -> length[0]);

        processor.processMessage("Code: 12-3");
        assertFalse(processor.getDetectedCode().hasValue());

        processor.processMessage("Your code 12 34 56, do not share it");
        assertEquals("1234", processor.getDetectedCode().getValue());

        length[0] = 0;
        processor.processMessage("9876");
        assertEquals("1234", processor.getDetectedCode().getValue());
    }
}
