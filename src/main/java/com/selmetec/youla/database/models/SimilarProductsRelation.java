/*
 * Link table from a parent product id to a similar product id, with a sort_order for the similar
 * items and a 100-long similar_source text column. The table is named after the class, and the URI
 * is relative.
 */
package com.selmetec.youla.database.models;

import android.net.Uri;

import com.selmetec.youla.database.CreateTableBuilder;

public class SimilarProductsRelation extends YModel {


    public static final class URI{
        public static final Uri SIMILAR_PRODUCTS_RELATION = Uri.parse("similar_products_relation");
    }

    public enum SOURCE {
        CAROUSEL,PRODUCTS_LIST;
    }


    @Override
    protected void onAddFields(CreateTableBuilder tableBuilder) {
        tableBuilder.addIntegerField("local_id",true,true);
        tableBuilder.addVarcharField("parent_product_id", 100, false);
        tableBuilder.addVarcharField("similar_product_id", 100, false);
        tableBuilder.addIntegerField("sort_order");
        tableBuilder.addVarcharField("similar_source", 100, false);
    }
}
