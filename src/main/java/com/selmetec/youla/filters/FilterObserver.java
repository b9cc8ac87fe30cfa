/*
 * Callbacks an observer receives when the sort, the matching ids or the filters change.
 */
package com.selmetec.youla.filters;

import com.selmetec.youla.models.Baloon;

import java.util.Set;

public interface FilterObserver {
    void onSortChanged(FilterConstants.SORT_CHANGE_REASON reason, Baloon baloon);

    void onFilterIdsChanged(Set<Integer> matchingIds);

    void onFiltersChanged();
}
