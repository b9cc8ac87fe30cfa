/*
 * Appends the list's toString form, or "null" when it is null, then suffix, and returns the
 * builder's full text.
 */
package a;

import java.util.List;

public final class ListCharAppender {
    public static String appendListAndChar(StringBuilder builder, List list, char suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }
}
