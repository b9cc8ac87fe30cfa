/*
 * Returns (value + hash) * multiplier, since Integer.hashCode returns the value unchanged.
 */
package a;

public final class IntHashCombiner {
    public static int combineIntHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
