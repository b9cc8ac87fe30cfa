/*
 * Adds value, written as "null" if it is null, and then suffix to builder, returning the full
 * text.
 */
package a;

public final class StringAppenderThree {
    public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
