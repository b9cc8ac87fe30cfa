/*
 * Declares the subscriptions table model: a content URI parsed from the bare table name, and
 * columns supplied through the builder callback.
 */
package com.selmetec.youla.database.models;

import com.selmetec.youla.database.CreateTableBuilder;

public class Subscriptions extends YModel {
	public static final class URI {
		public static final android.net.Uri contentUri = android.net.Uri.parse("subscriptions");
	}
	
	public Subscriptions() {
		super();
	}
	
	@Override
	protected void defineColumns(CreateTableBuilder builder) {
		builder.addIntegerColumnWithKeys("local_id", true, true);
		builder.addVarcharColumn("user", 1000, false);
		builder.addVarcharColumn("follower", 1000, false);
		
		// Both flags are false here, whereas local_id passes true for both.
		builder.addIntegerColumnWithKeys("subscription_local_order", false, false);
		builder.addIntegerColumnWithKeys("subscription_local_page", false, false);
	}

}
