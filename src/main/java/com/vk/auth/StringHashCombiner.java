package com.vk.auth;

public final class StringHashCombiner {
    public static int combine(String str, int i, int i2) {
        // A null str throws NullPointerException. Example: "a", 1, 31 gives (97 + 1) * 31 = 3038.
        return (str.hashCode() + i) * i2;
    }
}
