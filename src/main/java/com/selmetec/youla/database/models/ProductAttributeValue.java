/*
 * Defines the ProductAttributeValue table. Each row holds one value of an attribute, is linked by
 * attribute_id to the local_id of a ProductAttribute row, and is ordered by local_order.
 */
package com.selmetec.youla.database.models;

import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;

import java.util.HashSet;

public class ProductAttributeValue extends YModel {

	static {
		generateKeys();
	}

	private static HashSet<String> generateKeys() {
		HashSet<String> stringHashSet = new HashSet<String>();
		stringHashSet.add("id");
		stringHashSet.add("value");
		stringHashSet.add("order");
		return stringHashSet;
	}

	public static final class URI {

		public static final Uri PRODUCT_ATTRIBUTE_VALUES = Uri.parse("product_attribute_values");

	}

	@Override
	protected void onAddFields(CreateTableBuilder builder) {
		builder.addIntegerField("local_id", true, true);
		builder.addIntegerField("id", false, false);
		// Holds the local_id that ProductAttribute.saveToDatabaseWithTags gets back from inserting
		// the attribute row.
		builder.addIntegerField("attribute_id");
		builder.addVarcharField("value", 100, false);
		builder.addIntegerField("local_order");
	}

	@Override
	public String getTableName() {
		return "ProductAttributeValue";
	}
}
