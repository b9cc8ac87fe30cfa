/*
 * Checks MathUtils' conversions between stored integer amounts and decimal values, with a factor
 * of 100.
 */
package com.selmetec.youla.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathUtilsTest {

    @Test
    public void dividesPricesByTheirFactor() {
        // 12345/100 prints as 123.45; 12300/100 prints as 123, with no trailing zeros.
        assertEquals("123.45", MathUtils.divideWithFloatFactorStr(12345, 100));
        assertEquals("123", MathUtils.divideWithFloatFactorStr(12300, 100));
    }

    @Test
    public void leavesZeroAndNegativeValuesUnformatted() {
        assertEquals("0", MathUtils.divideWithFloatFactorStr(0, 100));
        assertEquals("-5", MathUtils.divideWithFloatFactorStr(-5, 100));
    }

    @Test
    public void multipliesAndTruncatesToLong() {
        // 12.345*100 is 1234.5, truncated to 1234; the string "12.34" also gives 1234.
        assertEquals(Long.valueOf(1234), MathUtils.applyFloatFactor(12.345, 100));
        assertEquals(Long.valueOf(1234), MathUtils.applyFloatFactor("12.34", 100));
    }
}
