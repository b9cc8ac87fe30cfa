package a;

import java.util.List;

public final class StringBuilderListAppender {
    /**
     * Appends the list's toString, then numKey, onto the existing builder content.
     */
    public static String appendListAndChar(StringBuilder builder, List list, char numKey) {
        builder.append(list);
        builder.append(numKey);
        return builder.toString();
    }
}
