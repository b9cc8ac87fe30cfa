package a;

public final class StringAppenderThree {
    /**
     * Returns the whole builder content, not just the pieces appended here.
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char numKey) {
        builder.append(value);
        builder.append(numKey);
        return builder.toString();
    }
}
