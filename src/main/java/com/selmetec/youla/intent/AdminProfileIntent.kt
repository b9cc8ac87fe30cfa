/*
 * Opens AdminProfileActivity, the same target as AdminIntent, and adds nothing to params.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.user.AdminProfileActivity

class AdminProfileIntent : YIntent() {

    override fun fillUpAndValidateParameters() {
        //nothing
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, AdminProfileActivity::class.java)
    }
}
