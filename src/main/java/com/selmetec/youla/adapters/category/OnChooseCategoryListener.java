/*
 * Callback receiving the CategoryViewItem a user tapped in a category list.
 */
package com.selmetec.youla.adapters.category;

import com.selmetec.youla.models.category.CategoryViewItem;

public interface OnChooseCategoryListener {
	void onCategoryChosen(CategoryViewItem item);
}
