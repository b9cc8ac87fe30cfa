/*
 * Product table for search results, with its own table name and no indexes.
 */
package com.selmetec.youla.database.models;

import android.net.Uri;

public class SearchProduct extends Product {

    public static final Uri SEARCH_PRODUCTS = Uri.parse("search/products");

    @Override
    protected String[] onAddIndexes() {
        return null;
    }
}
