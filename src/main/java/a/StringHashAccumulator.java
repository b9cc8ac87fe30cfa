/*
 * Returns (str.hashCode() + hash) * multiplier; "ab", 1, 31 gives 96286.
 */
package a;

public final class StringHashAccumulator {
    public static int combineStringHash(String str, int hash, int multiplier) {
        return (str.hashCode() + hash) * multiplier;
    }
}
