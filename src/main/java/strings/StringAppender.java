package strings;

/**
 * Changes builder in place. A null value appends "null" and then suffix.
 */
public final class StringAppender {
	public static String append(StringBuilder builder, Boolean value, char suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}
}
