/*
 * Writes value's decimal digits and then suffix into builder, returning everything the builder now
 * holds.
 */
package a;

public final class StringBuilderIntCharAppender {
    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
