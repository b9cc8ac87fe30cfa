/*
 * Adds the float's bit-pattern hash to hash, then multiplies; overflow wraps silently.
 */
package a;

public final class FloatHashCombiner {
    public static int combineFloatHash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }
}
