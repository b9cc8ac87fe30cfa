package a;

public final class StringBuilderIntAppender {
    /**
     * Mutates builder. The returned string also holds anything already appended to it.
     */
    public static String appendIntAndChar(StringBuilder builder, int value, char numKey) {
        builder.append(value);
        builder.append(numKey);
        return builder.toString();
    }
}
