package a;

public final class SeparatedStringAppender {
    /**
     * numChar follows value with nothing between them, and builder is mutated.
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char numChar) {
        builder.append(value);
        builder.append(numChar);
        return builder.toString();
    }
}
