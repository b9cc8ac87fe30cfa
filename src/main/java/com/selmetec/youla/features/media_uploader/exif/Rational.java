/*
 * Immutable fraction of two longs holding an EXIF rational tag value, kept exactly as given and
 * never reduced.
 */
package com.selmetec.youla.features.media_uploader.exif;

/**
 * Representation of a Rational tag value.
 */
public class Rational {

    private final long numerator;
    private final long denominator;

    public Rational(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public Rational(Rational rational) {
        numerator = rational.numerator;
        denominator = rational.denominator;
    }

    public long getNumerator() {
        return numerator;
    }

    public long getDenominator() {
        return denominator;
    }

    /**
     * Casting before dividing gives a fractional result, so 1/3 becomes about 0.333. A zero
     * denominator yields infinity or NaN instead of throwing.
     */
    public double toDouble() {
        return (double) numerator / denominator;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Compares the raw parts, so 1/2 and 2/4 are not equal.
        if (obj instanceof Rational) {
            Rational data = (Rational) obj;
            return (numerator == data.numerator &&
                    denominator == data.denominator);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each long's high half into its low half, then combines the two results; 1/2 gives
        // 31*1+2 = 33. This matches equals, because both use the same two fields.
        return 31 * (int) (numerator ^ (numerator >>> 32))
                + (int) (denominator ^ (denominator >>> 32));
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
