package a;

public final class BooleanAppender {
    /**
     * Appends "true" or "false", then the char. The result includes earlier builder content.
     */
    public static String appendBooleanAndChar(StringBuilder builder, boolean flag, char numKey) {
        builder.append(flag);
        builder.append(numKey);
        return builder.toString();
    }
}
