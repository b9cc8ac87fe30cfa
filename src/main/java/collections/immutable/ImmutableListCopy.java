/*
 * Copies a collection into a new list in iteration order, rejecting nulls, and returns a read-only
 * view of that copy.
 */
package collections.immutable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableListCopy {
    public static List copyToUnmodifiableList(Collection values) {
        ArrayList newValues = new ArrayList(values.size());
        for (Object item : values) {
            // A null element throws NullPointerException, so no list is returned.
            Objects.requireNonNull(item);
            newValues.add(item);
        }
        return Collections.unmodifiableList(newValues);
    }
}
