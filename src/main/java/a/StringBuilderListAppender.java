package a;

import java.util.List;

public final class StringBuilderListAppender {
    /**
     * Appends the list's toString, then suffix, onto the existing builder content.
     */
    public static String appendListAndChar(StringBuilder builder, List list, char suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }
}
