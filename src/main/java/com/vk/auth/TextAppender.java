/*
 * Appends text, then c, to the caller's builder, which keeps the change, and returns its whole
 * contents; a null text appends "null".
 */
package com.vk.auth;

public final class TextAppender {
    public static String append(StringBuilder stringBuilder, String text, char c) {
        stringBuilder.append(text);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }
}
