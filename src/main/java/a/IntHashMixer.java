/*
 * Yields (value + hash) * multiplier as an int; products past the int range wrap around.
 */
package a;

public final class IntHashMixer {
    public static int combineIntHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
