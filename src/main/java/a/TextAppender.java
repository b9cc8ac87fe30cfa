package a;

public final class TextAppender {
    /**
     * Mutates builder, and suffix follows value directly with nothing between.
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
