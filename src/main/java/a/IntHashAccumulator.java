/*
 * Because an int hashes to itself, this returns (value + hash) * multiplier, e.g. (2 + 3) * 31 =
 * 155.
 */
package a;

public final class IntHashAccumulator {
    public static int combineIntHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
