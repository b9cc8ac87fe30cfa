package a;

public final class StringBuilderBoxedIntegerAppender {
    /**
     * A null num is appended as "null". A non-null num appears as its decimal digits.
     */
    public static String appendIntegerAndChar(StringBuilder builder, Integer num, char numKey) {
        builder.append(num);
        builder.append(numKey);
        return builder.toString();
    }
}
