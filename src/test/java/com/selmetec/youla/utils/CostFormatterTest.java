/*
 * Checks CostFormatter's price formatter against the app's own resources: kopek amounts shown with
 * non-breaking-space grouping, a comma before the kopeks and the short roubles string, the zero
 * and negative cases, and deformatPrice reading typed text back to kopeks.
 */
package com.selmetec.youla.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.selmetec.youla.domain.provider.ResourceProvider;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Prices in kopeks as the money screens show them, and the wallet's fill-up input read back. */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = Application.class)
public class CostFormatterTest {

    /**
     * Non-breaking space, the separator the expected strings use between thousands groups and
     * before the currency.
     */
    private static final String NBSP = "\u00A0";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The ResourceProvider gets the test application, a supplier that returns null and the default
     * locale.
     */
    private final CostFormatter.PriceFormatter formatter =
            new CostFormatter(new ResourceProvider(app, () -> null, Locale.getDefault())).getPriceFormatter();

    @Test
    public void kopeksAreShownAsGroupedRoublesWithTheCurrency() {
        String roubles = app.getString(com.selmetec.youla.core.R.string.roubles_short);
        // 123456 kopeks is 1234 roubles 56 kopeks, grouped as 1 234 and ending in ,56; 15000 is
        // exactly 150 roubles and shows no fraction.
        assertEquals("1" + NBSP + "234,56" + NBSP + roubles, formatter.format(123456L, "free"));
        assertEquals("150" + NBSP + roubles, formatter.format(15000L, "free"));
    }

    @Test
    public void zeroShowsTheZeroTextAndNegativeShowsNothing() {
        assertEquals("free", formatter.format(0L, "free"));
        assertEquals("", formatter.format(0L, null));
        assertEquals("", formatter.format(-100L, "free"));
    }

    @Test
    public void fillUpInputIsReadBackInKopeks() {
        // "1 500 " is 1500 roubles, read back as 150000 kopeks; the grouping and trailing spaces
        // are ignored, so both spellings give the same value.
        assertEquals(150000L, formatter.deformatPrice("1" + NBSP + "500" + NBSP));
        assertEquals(formatter.deformatPrice("1500"), formatter.deformatPrice("1" + NBSP + "500"));
    }
}
