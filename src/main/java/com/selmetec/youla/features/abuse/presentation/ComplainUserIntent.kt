/*
 * Builds the intent that opens AbuseListActivity to complain about a user: the user id goes in as
 * the object id with claim mode 1, along with the optional source and product id.
 */
package com.selmetec.youla.features.abuse.presentation

import android.content.Context
import android.content.Intent

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.presentation.intent.YIntent

class ComplainUserIntent(
        val userId: String,
        val previousSource: Source? = null,
        val productId: String? = null
) : YIntent() {

    override fun fillUpAndValidateParameters() {}

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, AbuseListActivity::class.java)
                .putExtra("abuse_obj_id", userId)
                .putExtra("claim_mode_key", 1)
                .putExtra("previous_source", previousSource)
                .putExtra("product_id", productId)
    }
}
