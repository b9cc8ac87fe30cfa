/*
 * Adds the flag's hash (1231 for true, 1237 for false) to hash, then multiplies.
 */
package a;

public final class BooleanHashCombiner {
    public static int combineBooleanHash(boolean flag, int hash, int multiplier) {
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }
}
