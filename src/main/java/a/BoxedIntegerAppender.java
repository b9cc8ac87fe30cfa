package a;

public final class BoxedIntegerAppender {
    /**
     * A null num is appended as "null" rather than throwing.
     */
    public static String appendIntegerAndChar(StringBuilder builder, Integer num, char numKey) {
        builder.append(num);
        builder.append(numKey);
        return builder.toString();
    }
}
