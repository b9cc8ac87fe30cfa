/*
 * Describes the subscriptions table as a YModel: FIELDS names the columns, URI gives a content
 * path, and onAddFields adds each column to the builder that YModel hands in. There is no
 * getTableName override here, so the table name is whatever YModel supplies.
 */
package com.selmetec.youla.base.database.api.model

import android.net.Uri
import com.selmetec.youla.base.database.api.utils.CreateTableBuilder
import kotlin.jvm.JvmField

class Subscriptions : YModel() {
    object FIELDS {
        const val LOCAL_ID = "local_id"
        const val USER_ID = "user"
        const val FOLLOWER = "follower"
        const val PRODUCT_ID = "product_id"
        const val LOCAL_ORDER = "subscription_local_order"
        const val LOCAL_PAGE = "subscription_local_page"
    }

    object URI {
        @JvmField
        val SUBSCRIPTIONS: Uri = Uri.parse("subscriptions")
    }

    /**
     * Runs against a builder supplied by YModel; this method only adds columns and does not
     * execute any SQL itself.
     */
    override fun onAddFields(builder: CreateTableBuilder) {

        builder.addIntegerField(FIELDS.LOCAL_ID, true, true)
        builder.addVarcharField(FIELDS.USER_ID, 1000, false)
        builder.addVarcharField(FIELDS.FOLLOWER, 1000, false)
        builder.addVarcharField(FIELDS.PRODUCT_ID, 1000, false)

        // Order and page are stored as plain integers next to each row.
        builder.addIntegerField(FIELDS.LOCAL_ORDER, false, false)
        builder.addIntegerField(FIELDS.LOCAL_PAGE, false, false)
    }
}
