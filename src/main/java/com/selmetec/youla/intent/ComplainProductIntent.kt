/*
 * Builds the Intent that opens AbuseListActivity for a product, passing its id, claim mode 0 and
 * the previous analytics source as extras; no parameters are validated.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.abuse.AbuseListActivity
import com.selmetec.youla.analitycs.Source

class ComplainProductIntent(val previousSource: Source, val productId: String) : YIntent() {

    override fun fillUpAndValidateParameters() {
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, AbuseListActivity::class.java)
                .putExtra("abuse_obj_id", productId)
                .putExtra("claim_mode_key", 0)
                .putExtra("previous_source", previousSource)
    }

}
