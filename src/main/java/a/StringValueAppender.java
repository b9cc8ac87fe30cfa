package a;

public final class StringValueAppender {
    /**
     * Mutates builder, and the return includes all earlier appended text.
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char numKey) {
        builder.append(value);
        builder.append(numKey);
        return builder.toString();
    }
}
