package com.vk.auth;

public final class BooleanAppender {
    /**
     * Appends "true" or "false" before c. Returns the whole builder's contents.
     */
    public static String append(StringBuilder stringBuilder, boolean z, char c) {
        stringBuilder.append(z);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }
}
