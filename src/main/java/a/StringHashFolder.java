/*
 * Folds str into a running hash as (str.hashCode() + hash) * multiplier, wrapping on overflow.
 */
package a;

public final class StringHashFolder {
    public static int combineStringHash(String str, int hash, int multiplier) {
        return (str.hashCode() + hash) * multiplier;
    }
}
