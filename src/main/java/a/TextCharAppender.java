package a;

public final class TextCharAppender {
    /**
     * A null value is appended as "null", then numChar.
     */
    public static String appendStringAndChar(StringBuilder builder, String value, char numChar) {
        builder.append(value);
        builder.append(numChar);
        return builder.toString();
    }
}
