/*
 * Returns (Boolean.hashCode(flag) + hash) * multiplier; true, 0, 31 gives 1231 * 31 = 38161.
 */
package a;

public final class BooleanHashMixer {
    public static int combineBooleanHash(boolean flag, int hash, int multiplier) {
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }
}
