/*
 * Returns (Boolean.hashCode(flag) + hash) * multiplier, with int overflow wrapping; for example,
 * true, 0, 31 gives 1231 * 31 = 38161.
 */
package com.vk.auth;

public final class BooleanHashCombiner {
    public static int combine(boolean flag, int hash, int multiplier) {
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }
}
