/*
 * Defines a link table that connects a parent product id to the ids of similar products. Each link
 * also has a sort order and a source label.
 */
package com.selmetec.youla.base.database.api.model;

import android.net.Uri;

import com.selmetec.youla.base.database.api.utils.CreateTableBuilder;

public class SimilarProductsRelation extends YModel{

    public static final class URI {
        public static final Uri SIMILAR_PRODUCTS_RELATION = Uri.parse("similar_products_relation");
    }

    public static final class FIELDS {
        public static final String LOCAL_ID = "local_id";
        public static final String PARENT_PRODUCT_ID = "parent_product_id";
        public static final String SIMILAR_PRODUCT_ID = "similar_product_id";
        public static final String SORT_ORDER = "sort_order";
        public static final String SIMILAR_SOURCE = "similar_source";
    }

    /**
     * Labels for the similar_source column, which is declared as text.
     */
    public enum SOURCE {
        CAROUSEL, PRODUCTS_LIST;
    }

    @Override
    protected void onAddFields(CreateTableBuilder builder) {
        // Both product ids are text up to 100 characters, and sort_order is an integer that ranks
        // the similar products of one parent.
        builder.addIntegerField(FIELDS.LOCAL_ID, true, true)
                .addVarcharField(FIELDS.PARENT_PRODUCT_ID, 100,  false)
                .addVarcharField(FIELDS.SIMILAR_PRODUCT_ID, 100,  false)
                .addIntegerField(FIELDS.SORT_ORDER)
                .addVarcharField(FIELDS.SIMILAR_SOURCE, 100, false);

    }


}
