package a;

public final class StringBuilderBoxedLongAppender {
    /**
     * A null value is appended as "null" rather than throwing.
     */
    public static String appendLongAndChar(StringBuilder builder, Long value, char numKey) {
        builder.append(value);
        builder.append(numKey);
        return builder.toString();
    }
}
