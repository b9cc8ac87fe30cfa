/*
 * Describes the local "category" table: onAddFields registers its columns with a table builder,
 * getTableName names it, and two Uri constants are parsed from plain path strings for the category
 * tree and the category list.
 */
package com.selmetec.youla.database.models;

import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;

public final class Category extends YModel {

	public static final class URI {

		public final static Uri CATEGORY_TREE = Uri.parse("category_tree");
		public final static Uri CATEGORIES = Uri.parse("categories");

	}

	public static final class FIELDS {
		/** The category's icon url column. */
		public static final String url = "icon_url";
	}

	@Override
	protected void onAddFields(CreateTableBuilder builder) {
		builder.addIntegerField("id", true, false);
		builder.addVarcharField("slug", 100, false);
		builder.addVarcharField("name", 500, false);
		// The column name must stay equal to FIELDS.url, since that constant refers to this same
		// column.
		builder.addVarcharField("icon_url", 1000, false);
		builder.addIntegerField("local_order");
		builder.addIntegerField("level_order");
		builder.addIntegerField("parent_id");
		// exclude_presentations is the only integer column given an extra value, 0, where the
		// other integer columns get none.
		builder.addIntegerField("exclude_presentations", 0);
		builder.addBooleanField("has_childs");
		builder.addBooleanField("payment_available");
		builder.addBooleanField("new_label");
		builder.addVarcharField("slug_seo", 100, false);
		builder.addIntegerField("distance_default");
		builder.addBooleanField("is_fake_category");
	}

	@Override
	public String getTableName() {
		return "category";
	}
}
