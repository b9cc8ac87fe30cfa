package a;

public final class SeparatedStringAppender {
    /**
     * suffix follows value with nothing between them, and builder is mutated.
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
