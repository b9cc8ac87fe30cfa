package com.vk.auth;

public final class StringHashCombiner {
    public static int combine(String value, int hash, int multiplier) {
        // A null value throws NullPointerException. Example: "a", 1, 31 gives (97 + 1) * 31 = 3038.
        return (value.hashCode() + hash) * multiplier;
    }
}
