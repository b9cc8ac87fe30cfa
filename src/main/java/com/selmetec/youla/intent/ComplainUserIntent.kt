/*
 * Opens AbuseListActivity to complain about a user, putting claim mode 1 and userId straight onto
 * the Intent rather than into params.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.abuse.AbuseListActivity

class ComplainUserIntent internal constructor(private val userId: String) : YIntent() {

    override fun fillUpAndValidateParameters() {
        //nothing
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, AbuseListActivity::class.java)
                .putExtra("claim_mode_key", 1)
                .putExtra("abuse_obj_id", userId)
    }
}
