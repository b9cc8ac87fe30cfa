/*
 * Builds the intent that opens AbuseListActivity to complain about a product, passing the product
 * id as the object id, claim mode 0 and the source it came from.
 */
package com.selmetec.youla.features.abuse.presentation

import android.content.Context
import android.content.Intent

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.presentation.intent.YIntent

class ComplainProductIntent(
        val previousSource: Source,
        val productId: String
) : YIntent() {

    override fun fillUpAndValidateParameters() {}

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, AbuseListActivity::class.java)
                .putExtra("abuse_obj_id", productId)
                .putExtra("claim_mode_key", 0)
                .putExtra("previous_source", previousSource)
    }
}
