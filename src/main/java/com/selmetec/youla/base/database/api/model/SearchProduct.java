/*
 * A Product variant reached through the search/products URI, whose onAddIndexes returns null in
 * place of an index list.
 */
package com.selmetec.youla.base.database.api.model;

import android.net.Uri;

public class SearchProduct extends Product {

    public static final Uri SEARCH_PRODUCTS = Uri.parse("search/products");

    @Override
    protected String [] onAddIndexes(){
        return null;
    }
}
