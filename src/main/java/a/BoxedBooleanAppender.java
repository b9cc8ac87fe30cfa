package a;

public final class BoxedBooleanAppender {
    /**
     * Unlike the primitive overload, this accepts null and appends "null".
     */
    public static String appendBooleanAndChar(StringBuilder builder, Boolean flag, char numKey) {
        builder.append(flag);
        builder.append(numKey);
        return builder.toString();
    }
}
