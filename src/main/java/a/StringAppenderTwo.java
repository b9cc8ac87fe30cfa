package a;

public final class StringAppenderTwo {
    /**
     * Each call grows builder, so repeated calls accumulate earlier output.
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char numKey) {
        builder.append(value);
        builder.append(numKey);
        return builder.toString();
    }
}
