/*
 * Computes one accumulation step: the string's hash plus hash, times multiplier.
 */
package a;

public final class StringHashStep {
    public static int combineStringHash(String str, int hash, int multiplier) {
        return (str.hashCode() + hash) * multiplier;
    }
}
