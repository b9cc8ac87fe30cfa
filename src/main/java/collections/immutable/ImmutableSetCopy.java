/*
 * Copies a collection into a new hash set, collapsing duplicates and rejecting nulls, and returns
 * a read-only view with no defined order.
 */
package collections.immutable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ImmutableSetCopy {
    public static Set copyToUnmodifiableSet(Collection values) {
        HashSet newValues = new HashSet(values.size());
        for (Object item : values) {
            // Any null element throws NullPointerException before a set is returned.
            Objects.requireNonNull(item);
            newValues.add(item);
        }
        return Collections.unmodifiableSet(newValues);
    }
}
