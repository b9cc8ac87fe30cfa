package a;

public final class StringBuilderLongAppender {
    /**
     * The long is appended in decimal, followed by suffix.
     */
    public static String appendLongAndChar(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
