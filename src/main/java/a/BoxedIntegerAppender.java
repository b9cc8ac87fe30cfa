/*
 * Appends num in decimal, or "null" when it is null, then suffix, and returns the builder's full
 * text.
 */
package a;

public final class BoxedIntegerAppender {
    public static String appendIntegerAndChar(StringBuilder builder, Integer num, char suffix) {
        builder.append(num);
        builder.append(suffix);
        return builder.toString();
    }
}
