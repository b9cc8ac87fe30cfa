/*
 * Appends value, with null written as "null", then suffix, and returns the builder's full text.
 */
package a;

public final class StringValueAppender {
    public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
