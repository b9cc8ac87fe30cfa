/*
 * Adds the list's element-based hashCode to hash, then multiplies by multiplier.
 */
package a;

import java.util.List;

public final class ListHashCombiner {
    public static int combineListHash(List list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }
}
