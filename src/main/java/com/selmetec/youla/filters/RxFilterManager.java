/*
 * Extends the current-filter contract with filters stored under string keys. Callers can observe
 * them through RxJava Flowables, either for one key or as key/filter pairs across all keys. The
 * constants below are the keys the keyed methods work with.
 */
package com.selmetec.youla.filters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.selmetec.youla.models.filter.Filter;

import io.reactivex.Flowable;

public interface RxFilterManager extends CurrentFilterProvider {
	String PRODUCT_LIST_FILTER_KEY = "PRODUCT_LIST_FILTER_KEY";
	String CATEGORY_FILTER_KEY = "CATEGORY_FILTER_KEY";
	String CATEGORY_SEARCH_FILTER_KEY = "CATEGORY__SEARCH_FILTER_KEY";
	String UNKNOWN_FILTER_KEY = "UNKNOWN_FILTER_KEY";
	String HOME_FILTER_KEY = "HOME_FILTER_KEY";
	String HOME_BUNDLES_FILTER_KEY = "HOME_BUNDLES_FILTER_KEY";

	@Nullable
	Filter getFilterByKey(@NonNull String key);

	/**
	 * Emits only the changes for the given key, while the no-argument overload below pairs every
	 * change with its key.
	 */
	Flowable<Filter> getFilterChanges(@NonNull String key);

	Filter getOrInitFilter();

	void ensureLocation();

	Flowable<Pair<String, Filter>> getFilterChanges();

	void updateRelatedFilters(Filter changedFilter);

	void switchFilterByKey(String key);

	void removeFilterByKey(String key);

	void clear();

	void refresh(String filterKey);

	String currentFilterKey();
}
