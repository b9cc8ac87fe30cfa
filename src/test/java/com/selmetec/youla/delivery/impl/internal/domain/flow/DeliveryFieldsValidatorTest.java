/*
 * Checks DeliveryFieldsValidator under Robolectric by passing it one field at a time, keyed by its
 * form name, and comparing the result with app strings. validate returns null when a field is
 * accepted and a message string otherwise, so each failing case also pins which message wins.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import com.selmetec.youla.delivery.impl.R;
import com.selmetec.youla.delivery.impl.internal.domain.model.Field;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Buying with delivery: the recipient form's fields are checked for presence first, then for format. */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = android.app.Application.class)
public class DeliveryFieldsValidatorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built with the Robolectric application context, so error texts resolve to real string
     * resources and the phone check runs against that same context.
     */
    private final DeliveryFieldsValidator validator = new DeliveryFieldsValidator(
            new ResourceProvider(context, () -> null, Locale.getDefault()), new YPhoneValidator(context));

    private String check(String key, String value) {
        // Wraps the key and value in a Field, and the key selects which rule applies.
        return validator.validate(new Field(key, value, false));
    }

    @Test
    public void filledRecipientPasses() {
        assertNull(check("lastName", "Иванов"));
        assertNull(check("firstName", "Anna-Maria"));
        // An empty middle name is accepted, while the same field holding a digit is rejected
        // further down.
        assertNull(check("middleName", ""));
        // Surrounding spaces, brackets and dashes in the number do not fail the phone rule.
        assertNull(check("phone", " +7 (916) 123-45-67 "));
        assertNull(check("addressZipCode", "123456"));
        assertNull(check("addressBuilding", "5"));
    }

    @Test
    public void blankIsReportedBeforeFormat() {
        // A whitespace-only value counts as blank, so it gets the blank prompt and not the format
        // alert that "Ivanov1" gets on the next line.
        assertEquals(context.getString(R.string.type_surname), check("lastName", "  "));
        assertEquals(context.getString(R.string.lastname_validation_alert), check("lastName", "Ivanov1"));
        assertEquals(context.getString(R.string.middle_name_validation_alert), check("middleName", "P1"));
        assertEquals(context.getString(R.string.type_phone), check("phone", ""));
        assertEquals(context.getString(R.string.type_correct_phone_number), check("phone", "123"));
        assertEquals(context.getString(R.string.type_postal_code), check("addressZipCode", ""));
        // Five digits fail here while the six-digit 123456 above passes, and the empty code above
        // gets the blank prompt instead of this message.
        assertEquals(context.getString(R.string.type_correct_postal_code), check("addressZipCode", "12345"));
        assertEquals(context.getString(R.string.enter_house_number), check("addressBuilding", " "));
    }
}
