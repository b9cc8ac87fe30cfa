package a;

public final class StringBuilderLongAppender {
    /**
     * The long is appended in decimal, followed by numKey.
     */
    public static String appendLongAndChar(StringBuilder builder, long value, char numKey) {
        builder.append(value);
        builder.append(numKey);
        return builder.toString();
    }
}
