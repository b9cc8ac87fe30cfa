/*
 * Appends value in decimal, so -7 with ';' adds "-7;", then returns the builder's full text.
 */
package a;

public final class StringBuilderIntAppender {
    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
