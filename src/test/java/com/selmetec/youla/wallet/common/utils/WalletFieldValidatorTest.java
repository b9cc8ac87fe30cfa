/*
 * Checks WalletFieldValidator on its own: rules are applied in list order, and the first failing
 * rule's text comes back together with the field's slug. A value that passes every rule, or meets
 * only unknown rule types, yields null. A plain Application host keeps the test free of the app's
 * start-up graph.
 */
package com.selmetec.youla.wallet.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Wallet requisites: the server's field rules run in order and the first failing rule's text is shown. */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = android.app.Application.class)
public class WalletFieldValidatorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The validator gets a ResourceProvider on the application context, whose second argument
     * supplies null, plus a phone validator on the same context.
     */
    private final WalletFieldValidator validator = new WalletFieldValidator(
            new ResourceProvider(context, () -> null, Locale.getDefault()), new YPhoneValidator(context));

    /**
     * Framework string ids serve only as texts that can be told apart; the regex rule demands
     * exactly nine digits.
     */
    private final WalletRule required = new WalletRule("required", android.R.string.ok, null);
    private final WalletRule digits = new WalletRule("regex", android.R.string.cancel, "\\d{9}");

    @Test
    public void validBikPassesAndEmptyShowsTheFirstRulesText() {
        // A nine-digit value passes both rules and gives null. An empty value fails required
        // first, so its text (ok) wins over the regex rule's.
        assertNull(validator.validate("bik", "044525225", Arrays.asList(required, digits)));
        assertEquals(context.getString(android.R.string.ok),
                validator.validate("bik", "", Arrays.asList(required, digits)).getText());
        assertEquals("bik", validator.validate("bik", "", Arrays.asList(required, digits)).getSlug());
    }

    @Test
    public void regexMustMatchTheWholeValueAndUnknownRulesAreIgnored() {
        // Ten digits contain a nine-digit run but still fail, so the pattern must match the whole
        // value.
        assertEquals(context.getString(android.R.string.cancel),
                validator.validate("bik", "0445252250", Arrays.asList(required, digits)).getText());
        // A rule type the validator does not know is skipped rather than failing the value.
        assertNull(validator.validate("bik", "x", Arrays.asList(new WalletRule("unknown", android.R.string.ok, null))));
    }

    @Test
    public void phoneRuleChecksTheNumber() {
        WalletRule phone = new WalletRule("phone", android.R.string.copy, null);
        // The phone rule delegates to the phone validator: a full international number passes,
        // five digits return the rule's text.
        assertNull(validator.validate("phone", "+79161234567", Arrays.asList(phone)));
        assertEquals(context.getString(android.R.string.copy),
                validator.validate("phone", "12345", Arrays.asList(phone)).getText());
    }
}
