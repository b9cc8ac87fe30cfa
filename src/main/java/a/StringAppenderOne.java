package a;

public final class StringAppenderOne {
    /**
     * A null value is appended as "null", followed by suffix.
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
