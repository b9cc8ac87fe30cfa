package com.vk.auth;

public final class BooleanHashCombiner {
    public static int combine(boolean z, int i, int i2) {
        // Overflow wraps silently. Example: true, 0, 31 gives 1231 * 31 = 38161.
        return (Boolean.hashCode(z) + i) * i2;
    }
}
