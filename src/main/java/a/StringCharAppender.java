package a;

public final class StringCharAppender {
    /**
     * Mutates the shared builder. The string returned is its full current content.
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char numKey) {
        builder.append(value);
        builder.append(numKey);
        return builder.toString();
    }
}
