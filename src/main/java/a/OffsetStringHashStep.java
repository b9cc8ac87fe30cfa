/*
 * Computes (str.hashCode() + value) * hash; "ab", 1, 31 gives (3105 + 1) * 31 = 96286.
 */
package a;

public final class OffsetStringHashStep {
    public static int combineStringHash(int value, int hash, String str) {
        return (str.hashCode() + value) * hash;
    }
}
