/*
 * Exercises PriceValidator.isPriceValid on formatted price strings, passing the currency suffix as
 * the second argument.
 */
package com.selmetec.youla.design.view.watchers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The price bound of the advert form: prices are compared in kopecks, with the grouping spaces and suffix removed. */
public class PriceValidatorTest {

    private static final String NBSP = "\u00A0";

    @Test
    public void boundIsInclusiveOrExclusiveAsSet() {
        // A bound of 100_000 kopecks is 1 000 ₽, so "1 000 ₽" sits exactly on the bound and "1
        // 000.01 ₽" is one kopeck over it.
        PriceValidator inclusive = new PriceValidator(100_000L, true);
        assertTrue(inclusive.isPriceValid("1" + NBSP + "000 ₽", " ₽"));
        assertFalse(inclusive.isPriceValid("1" + NBSP + "000.01 ₽", " ₽"));

        PriceValidator exclusive = new PriceValidator(100_000L, false);
        assertFalse(exclusive.isPriceValid("1" + NBSP + "000 ₽", " ₽"));
        assertTrue(exclusive.isPriceValid("999.99 ₽", " ₽"));
    }

    @Test
    public void emptyPriceAndZeroBoundAlwaysPass() {
        assertTrue(new PriceValidator(100_000L, true).isPriceValid(" ₽", " ₽"));
        // A zero bound lets even 99 999 999 ₽ through, and the line above shows that a string
        // holding only the suffix passes a non-zero bound.
        assertTrue(new PriceValidator(0L, true).isPriceValid("99" + NBSP + "999" + NBSP + "999 ₽", " ₽"));
    }
}
