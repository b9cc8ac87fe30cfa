/*
 * Takes category data loaded through CategoryHelper and hands it to showCategory, picking the
 * second argument by the flag given at construction.
 */
package com.selmetec.youla.activities.filters;

import com.selmetec.youla.R;
import com.selmetec.youla.category.CategoryHelper;

class FiltersActivity$9
		implements CategoryHelper.OnGetCategoryDataCallback {

	final FiltersActivity activity;
	final boolean showSubcategory;

	FiltersActivity$9(FiltersActivity activity, boolean showSubcategory) {
		this.activity = activity;
		this.showSubcategory = showSubcategory;
	}

	@Override
	public void onCategoryDataLoaded(String icon, String category, String subcategory) {
		// If showSubcategory is true, the all-categories string replaces the loaded category name.
		// Otherwise the category is passed on as loaded, and subcategory and icon are always
		// passed unchanged.
		activity.showCategory(subcategory, showSubcategory ?
				activity.getString(R.string.all_categories) : category, icon);
	}
}
