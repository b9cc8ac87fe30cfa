package a;

public final class StringAppenderOne {
    /**
     * A null value is appended as "null", followed by numKey.
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char numKey) {
        builder.append(value);
        builder.append(numKey);
        return builder.toString();
    }
}
