/*
 * Product table for one user's profile listings. The URI helpers build relative paths from the raw
 * user id, for example "user/42/profile/soldproducts". Returning null from onAddIndexes means the
 * UserProduct table is created without indexes.
 */
package com.selmetec.youla.database.models;

import android.net.Uri;

public class UserProduct extends Product {

    public static final class URI {
        public static Uri PRODUCTS(String userId) {
            return Uri.parse("user/" + userId + "/profile/products");
        }

        public static Uri SOLD_PRODUCTS(String userId) {
            return Uri.parse("user/" + userId + "/profile/soldproducts");
        }

        public static Uri INACTIVE_PRODUCTS(String userId) {
            return Uri.parse("user/" + userId + "/profile/products/inactive");
        }
    }

    @Override
    protected String[] onAddIndexes() {
        return null;
    }
}
