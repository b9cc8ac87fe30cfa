/*
 * Product model for a user's product lists, with no table indexes and relative URIs for active,
 * inactive and sold products.
 */
package com.selmetec.youla.base.database.api.model;

import android.net.Uri;

public class UserProduct extends Product {

    public static final String INACTIVE_SEGMENT = "inactive";

    @Override
    protected String[] onAddIndexes() {
        // null tells YModel.createTable to run no index statements.
        return null;
    }

    public static final class URI {

        public static Uri PRODUCTS(String userId) {
            return Uri.parse("user/" + userId + "/profile/products");
        }

        public static Uri INACTIVE_PRODUCTS(String userId) {
            // INACTIVE_PRODUCTS("42") gives "user/42/profile/products/inactive".
            return Uri.parse("user/" + userId + "/profile/products/" + INACTIVE_SEGMENT);
        }

        public static Uri SOLD_PRODUCTS(String userId) {
            return Uri.parse("user/" + userId + "/profile/soldproducts");
        }
    }
}
