/*
 * Fills the inherited view count from the cursor's today-views column after the parent constructor
 * leaves it at 0.
 */
package com.selmetec.youla.models.entity;

import android.database.Cursor;

import com.selmetec.youla.database.models.Product;

public class ProductTodayCountersEntity extends ProductCountersEntity{
	public ProductTodayCountersEntity(Cursor cursor) {
		super(cursor);
		views = cursor.getInt(cursor.getColumnIndex(Product.FIELDS.COUNTERS_TODAY_VIEWS));
	}
}
