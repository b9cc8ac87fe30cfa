/*
 * Appends the list as its toString text, or "null" when it is null, then suffix, and returns the
 * builder's contents.
 */
package a;

import java.util.List;

public final class PlainListAppender {
    public static String appendListAndChar(StringBuilder builder, List list, char suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }
}
