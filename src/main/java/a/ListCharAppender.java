package a;

import java.util.List;

public final class ListCharAppender {
    /**
     * A null list is appended as "null". Otherwise its toString is used.
     */
    public static String appendListAndChar(StringBuilder builder, List list, char numKey) {
        builder.append(list);
        builder.append(numKey);
        return builder.toString();
    }
}
