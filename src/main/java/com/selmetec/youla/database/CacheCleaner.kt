/*
 * Builds, once at construction, a product-list Selection holding nine conditions, each requiring
 * one local_* page column to equal "0".
 */
package com.selmetec.youla.database

import android.content.ContentResolver

class CacheCleaner (contentResolver: ContentResolver) {
    val productListSelection:Selection = Selection()

    init {
        // Each addCondition call is chained onto the result of the one before it, and the column
        // names and the "0" value are passed as plain strings.
        productListSelection
                .addCondition("local_main_page", OPERATOR.EQUAL, "0")
                .addCondition("local_search_page", OPERATOR.EQUAL, "0")
                .addCondition("local_cfp", OPERATOR.EQUAL, "0")
                .addCondition("local_bfp", OPERATOR.EQUAL, "0")
                .addCondition("local_favorite_page", OPERATOR.EQUAL, "0")
                .addCondition("local_my_products_page", OPERATOR.EQUAL, "0")
                .addCondition("local_subscribe_page", OPERATOR.EQUAL, "0")
                .addCondition("local_similar_page", OPERATOR.EQUAL, "0")
                .addCondition("local_products_view_page", OPERATOR.EQUAL, "0")
    }
}
