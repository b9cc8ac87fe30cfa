/*
 * Runs StoreEditFieldValidator under Robolectric against rules built by the rule helper and reads
 * back the message of the FieldError it returns, or null when every rule passes. The tests cover
 * both rule order (required before min_length) and format rules (phone, digits, uri), including
 * how each treats empty input.
 */
package com.selmetec.youla.store.domain.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import com.selmetec.youla.domain.model.field.FieldError;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.fragment.StoreEditField;
import com.selmetec.youla.fragment.StoreEditFieldRule;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Store editor: a field's server rules run in order, and the first broken one is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoreEditFieldValidatorTest {

    /**
     * Robolectric's application context backs both the ResourceProvider and the YPhoneValidator
     * that the validator is built from.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final StoreEditFieldValidator validator = new StoreEditFieldValidator(
            new ResourceProvider(context, () -> null, Locale.getDefault()), new YPhoneValidator(context));

    /**
     * Each rule's message is its type plus " broken", so an assertion can tell which rule fired by
     * its text; e.g. rule("min_length", 3) reports "min_length broken". A null minLength leaves
     * params null, and any other value is wrapped in min-length params.
     */
    private static StoreEditField.Rule rule(String type, Integer minLength) {
        StoreEditFieldRule.Params params = minLength == null ? null : new StoreEditFieldRule.Params(
                "StoreFieldRuleParamsMinLength", new StoreEditFieldRule.OnStoreFieldRuleParamsMinLength(minLength), null, null);
        return new StoreEditField.Rule("StoreEditFieldRule", new StoreEditFieldRule(type, type + " broken", "", params));
    }

    /**
     * Validates value as the "title" field and returns only the error's text, null meaning no rule
     * was broken.
     */
    private String check(String value, StoreEditField.Rule... rules) {
        List<StoreEditField.Rule> list = Arrays.asList(rules);
        FieldError error = validator.validate("title", value, list);
        return error == null ? null : error.getText();
    }

    @Test
    public void firstBrokenRuleIsReported() {
        // Empty input breaks required before min_length is checked, so required's message is the
        // one returned.
        assertEquals("required broken", check("", rule("required", null), rule("min_length", 3)));
        // "ab" passes required but has 2 characters, under the minimum of 3.
        assertEquals("min_length broken", check("ab", rule("required", null), rule("min_length", 3)));
        assertNull(check("abc", rule("required", null), rule("min_length", 3)));
    }

    @Test
    public void formatRulesSkipEmptyInput() {
        // Empty input passes all three format rules, so only a required rule would reject it.
        assertNull(check("", rule("phone", null), rule("uri", null), rule("digits", null)));
        assertEquals("phone broken", check("123", rule("phone", null)));
        assertNull(check("+7 916 123-45-67", rule("phone", null), rule("digits", null)));
        assertEquals("digits broken", check("12a", rule("digits", null)));
        assertNull(check("www.example.org", rule("uri", null)));
        assertEquals("uri broken", check("example", rule("uri", null)));
        // The value "0" is expected to break this rule too, reported by its own message.
        assertEquals("block_product_list.product_ids_belongs_to_user broken",
                check("0", rule("block_product_list.product_ids_belongs_to_user", null)));
    }
}
