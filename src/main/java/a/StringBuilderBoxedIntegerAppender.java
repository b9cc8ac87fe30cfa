/*
 * Appends num in decimal, or "null" when it is null, followed by suffix, and returns the builder's
 * text.
 */
package a;

public final class StringBuilderBoxedIntegerAppender {
    public static String appendIntegerAndChar(StringBuilder builder, Integer num, char suffix) {
        builder.append(num);
        builder.append(suffix);
        return builder.toString();
    }
}
