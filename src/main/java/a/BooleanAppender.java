/*
 * Appends flag as "true" or "false", then suffix, and returns the builder's whole text.
 */
package a;

public final class BooleanAppender {
    public static String appendBooleanAndChar(StringBuilder builder, boolean flag, char suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }
}
