package a;

public final class TextCharAppender {
    /**
     * A null value is appended as "null", then suffix.
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
