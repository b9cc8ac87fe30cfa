/*
 * Adds the string's content hash to hash, then multiplies by multiplier.
 */
package a;

public final class StringHashCombiner {
    public static int combineStringHash(String str, int hash, int multiplier) {
        return (str.hashCode() + hash) * multiplier;
    }
}
