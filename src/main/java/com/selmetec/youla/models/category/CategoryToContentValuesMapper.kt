/*
 * Builds the ContentValues for one category row, with column names that CursorToCategoryMapper
 * reads back.
 */
package com.selmetec.youla.models.category

import android.content.ContentValues

import javax.inject.Inject

class CategoryToContentValuesMapper @Inject constructor() {
	/**
	 * The order argument comes from the caller, not from the category, and is stored as
	 * local_order.
	 */
	fun map(category: Category, order: Int): ContentValues {
		val values = ContentValues()
		values.put("id", category.id)
		values.put("name", category.title)
		values.put("slug", category.slug)
		values.put("icon_url", category.iconUrl)
		values.put("local_order", order)
		values.put("payment_available", category.isPaymentAvailable)
		values.put("level_order", category.levelOrder)
		// Whether children exist is stored only as a flag from the subcategory list, e.g. three
		// subcategories store true, so the list itself is not saved in this row.
		values.put("has_childs", category.subcategories.isNotEmpty())
		values.put("exclude_presentations", category.excludePresentations)
		values.put("new_label", category.isNewLabel)
		values.put("slug_seo", category.slugSeo)
		values.put("distance_default", category.distanceDefault)
		values.put("is_fake_category", category.isFake)
		return values
	}
}
