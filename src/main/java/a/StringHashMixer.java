/*
 * Strings with equal content add the same hashCode, so equal inputs always give equal results.
 */
package a;

public final class StringHashMixer {
    public static int combineStringHash(String str, int hash, int multiplier) {
        return (str.hashCode() + hash) * multiplier;
    }
}
