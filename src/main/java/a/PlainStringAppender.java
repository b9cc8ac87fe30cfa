/*
 * Appends value, or the text "null" when it is null, then suffix, and returns the builder's whole
 * contents.
 */
package a;

public final class PlainStringAppender {
    public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
