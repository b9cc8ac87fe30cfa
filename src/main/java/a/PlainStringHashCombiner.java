/*
 * Returns (str.hashCode() + hash) * multiplier; "ab" hashes to 97 * 31 + 98 = 3105.
 */
package a;

public final class PlainStringHashCombiner {
    public static int combineStringHash(String str, int hash, int multiplier) {
        return (str.hashCode() + hash) * multiplier;
    }
}
