/*
 * Appends value then suffix with nothing between them, and returns the builder's full contents.
 */
package a;

public final class StringAppenderTwo {
    public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
