/*
 * Contract for reading, replacing, updating and resetting the filter currently in use; one reset
 * variant takes a Baloon.
 */
package com.selmetec.youla.filters;

import com.selmetec.youla.models.Baloon;
import com.selmetec.youla.models.filter.Filter;

public interface CurrentFilterProvider {
	void updateCurrentFilter(Filter filter);
	void setCurrentFilter(Filter filter);
	void resetCurrentFilter(Baloon baloon);
	void resetCurrentFilter();
	Filter getCurrentFilter();
}
