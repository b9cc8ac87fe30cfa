/*
 * Folds the long's upper and lower 32 bits by XOR, adds hash, then multiplies.
 */
package a;

public final class LongHashCombiner {
    public static int combineLongHash(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }
}
