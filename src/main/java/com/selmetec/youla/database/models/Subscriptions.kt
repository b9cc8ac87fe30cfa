/*
 * Defines the subscriptions table schema and the names used to reach it. onAddFields declares
 * seven columns on the builder that YModel passes in. URI holds two content paths. FIELDS keeps
 * both the stored column names and the prefixed names of User and Product columns.
 */
package com.selmetec.youla.database.models

import android.net.Uri

import com.selmetec.youla.database.CreateTableBuilder

class Subscriptions : YModel() {

    override fun onAddFields(builder: CreateTableBuilder) {
        // local_id is the only column here declared with both flags true; every other integer
        // column passes false for both.
        builder.addIntegerField(FIELDS.LOCAL_ID, true, true)
        // The Kotlin name USER_ID maps to a column named user, so queries must use the constant
        // rather than the name.
        builder.addVarcharField(FIELDS.USER_ID, 1000, false)
        builder.addVarcharField(FIELDS.FOLLOWER, 1000, false)
        builder.addVarcharField(FIELDS.PRODUCT_ID, 1000, false)

        builder.addIntegerField(FIELDS.LOCAL_ORDER, false, false)
        builder.addIntegerField(FIELDS.LOCAL_PAGE, false, false)
        builder.addIntegerField(FIELDS.GROUP_PAGE, false, false)
    }

    /**
     * Both paths carry no scheme; in TextsDbCacheImpl, such paths go through
     * YContentProvider.buildUri before use.
     */
    object URI {
        @JvmField
        val SUBSCRIPTIONS = Uri.parse("subscriptions")
        @JvmField
        val SUBSCRIPTIONS_GROUP = Uri.parse("subscriptions/group")
    }

    object FIELDS {
        const val LOCAL_ID = "local_id"
        const val USER_ID = "user"
        const val FOLLOWER = "follower"
        const val PRODUCT_ID = "product_id"
        const val LOCAL_ORDER = "subscription_local_order"
        const val LOCAL_PAGE = "subscription_local_page"
        const val GROUP_PAGE = "subscriptions_group_page"

        /**
         * These are plain vals, not const, because several are built from User and Product
         * constants when FIELDS is first loaded.
         */
        val S_USER_ID = "User_id"
        val S_USER_NAME = "User_name"
        val S_USER_IMAGEURL = "User_" + User.FIELDS.IMAGEURL
        val S_USER_RATING_MARK = "User_rating_mark"
        val S_USER_RATING_MARK_CNT = "User_rating_mark_cnt"
        val S_USER_IS_VERIFIED = "User_is_verified"
        val PRODUCT_NAME = "Product_name"
        val PRODUCT_OWNER_ID = "Product_" + Product.FIELDS.OWNER_ID
        val PRODUCT_IS_FAVORITE = "Product_is_favorite"
        val PRODUCT_TYPE = "Product_type"
        val PRODUCT_BADGE_COLOR_BACKGROUND = "Product_" + Product.FIELDS.BADGE_COLOR_BACKGROUND
        val PRODUCT_BADGE_COLOR_TEXT = "Product_" + Product.FIELDS.BADGE_COLOR_TEXT
        val PRODUCT_BADGE_TITLE = "Product_" + Product.FIELDS.BADGE_TITLE
        val PRODUCT_PRICE = "Product_price"
        val PRODUCT_DISTANCE = "Product_distance"
        val PRODUCT_DISTANCE_TEXT = "Product_distance_text"
        val PRODUCT_PAYMENT_AVAILABLE = "Product_payment_available"
        val PRODUCT_DELIVERY_AVAILABLE = "Product_delivery_available"
        val PRODUCT_IS_VERIFIED = "Product_is_verified"
        val PRODUCT_IMAGES_COUNT = "Product_" + Product.FIELDS.IMAGES_COUNT
        val PRODUCT_DISCOUNT = "Product_discount"
        val PRODUCT_DISCOUNTED_PRICE = "Product_discounted_price"
        /**
         * Takes the first element of IMAGES_URL, so an empty IMAGES_URL makes loading FIELDS
         * throw.
         */
        val PRODUCT_IMAGES_URL = "Product_" + Product.FIELDS.IMAGES_URL.get(0)
        val PRODUCT_CATEGORY = "Product_category"
        val PRODUCT_SUBCATEGORY = "Product_subcategory"
    }
}
