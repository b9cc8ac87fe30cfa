/*
 * Scales between decimal values and whole amounts by a power-of-ten factor. applyFloatFactor
 * multiplies and truncates to a Long; divideWithFloatFactorStr divides back and formats the result
 * with a dot.
 */
package com.selmetec.youla.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class MathUtils {

    /**
     * Floor of log10 for positive values: 100 → 2, 99 → 1, 1 → 0.
     */
    public static int calculateDecimalPlaces(int val) {
        return (int) Math.log10(val);
    }

    public static Long applyFloatFactor(double val, int multFactor) {
        return applyFloatFactor(new BigDecimal(val, MathContext.DECIMAL64), multFactor);
    }

    public static Long applyFloatFactor(String val, int multFactor) {
        return applyFloatFactor(new BigDecimal(val), multFactor);
    }

    public static Long applyFloatFactor(long val, int multFactor) {
        return applyFloatFactor(new BigDecimal(val, MathContext.DECIMAL64), multFactor);
    }

    private static Long applyFloatFactor(BigDecimal val, int multFactor) {
        // The product is rounded to 16 significant digits, then longValue drops the fraction, e.g.
        // 0.125 × 10 = 1.25 → 1.
        return val.multiply(new BigDecimal(multFactor), MathContext.DECIMAL64).longValue();
    }

    public static String divideWithFloatFactorStr(long val, int divFactor) {
        // Zero and negative values are returned undivided, e.g. -500 → "-500".
        if (val > 0) {
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setDecimalSeparator('.');

            BigDecimal result = divideWithFloatFactor(new BigDecimal(val), divFactor);

            // Trailing zeros are dropped: 12345 / 100 → "123.45", 12300 / 100 → "123".
            DecimalFormat decimalFormat = new DecimalFormat("#.##", decimalFormatSymbols);
            decimalFormat.setMinimumFractionDigits(0);
            decimalFormat.setMaximumFractionDigits(calculateDecimalPlaces(divFactor));

            return decimalFormat.format(result);
        }

        return String.valueOf(val);
    }

    private static BigDecimal divideWithFloatFactor(BigDecimal val, int divFactor) {
        // With UNNECESSARY, a quotient needing more places than the factor's zeros throws
        // ArithmeticException.
        return val.divide(new BigDecimal(divFactor), calculateDecimalPlaces(divFactor), RoundingMode.UNNECESSARY);
    }
}
