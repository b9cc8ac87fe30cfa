/*
 * Appends value, or "null" for a null value, then suffix, and returns the builder's entire text.
 */
package a;

public final class StringBuilderStringAppender {
    public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
