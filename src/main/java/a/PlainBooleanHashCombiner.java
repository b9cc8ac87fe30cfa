/*
 * Adds Boolean.hashCode(flag), which is 1231 or 1237, to hash, then multiplies.
 */
package a;

public final class PlainBooleanHashCombiner {
    public static int combineBooleanHash(boolean flag, int hash, int multiplier) {
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }
}
