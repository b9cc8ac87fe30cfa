package strings;

/**
 * Changes str in place. A null value appends "null" and then c.
 */
public final class StringAppender {
	public static String append(StringBuilder str, Boolean value, char c) {
		str.append(value);
		str.append(c);
		return str.toString();
	}
}
