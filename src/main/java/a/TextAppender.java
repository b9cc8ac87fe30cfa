package a;

public final class TextAppender {
    /**
     * Mutates builder, and numChar follows value directly with nothing between.
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char numChar) {
        builder.append(value);
        builder.append(numChar);
        return builder.toString();
    }
}
