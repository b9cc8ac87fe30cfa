/*
 * Appends value in decimal, or "null" when it is null, then suffix, and returns all of the
 * builder's text.
 */
package a;

public final class StringBuilderBoxedLongAppender {
    public static String appendLongAndChar(StringBuilder builder, Long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
