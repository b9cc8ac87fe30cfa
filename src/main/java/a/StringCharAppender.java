/*
 * Adds value and then suffix to the end of builder, and returns the builder's full contents as a
 * string.
 */
package a;

public final class StringCharAppender {
    public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
