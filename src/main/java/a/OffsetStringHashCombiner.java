/*
 * Returns (str.hashCode() + value) * hash, so here hash acts as the multiplier.
 */
package a;

public final class OffsetStringHashCombiner {
    public static int combineStringHash(int value, int hash, String str) {
        return (str.hashCode() + value) * hash;
    }
}
