/*
 * Appends flag, or "null" when it is null, then suffix, and returns the builder's full text.
 */
package a;

public final class BoxedBooleanAppender {
    public static String appendBooleanAndChar(StringBuilder builder, Boolean flag, char suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }
}
