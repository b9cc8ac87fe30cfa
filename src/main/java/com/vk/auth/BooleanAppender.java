/*
 * Appends "true" or "false", then c, to the caller's builder, which keeps the change, and returns
 * the builder's whole contents.
 */
package com.vk.auth;

public final class BooleanAppender {
    public static String append(StringBuilder stringBuilder, boolean flag, char c) {
        stringBuilder.append(flag);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }
}
