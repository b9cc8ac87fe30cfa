package a;

public final class StringBuilderStringAppender {
    /**
     * Mutates builder. A null value appears as the text "null".
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char numKey) {
        builder.append(value);
        builder.append(numKey);
        return builder.toString();
    }
}
