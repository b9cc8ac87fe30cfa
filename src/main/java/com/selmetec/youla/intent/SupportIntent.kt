/*
 * Opens SupportActivity with no extras; there are no parameters to write or validate.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.SupportActivity

class SupportIntent : YIntent() {

    override fun fillUpAndValidateParameters() {

    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, SupportActivity::class.java)
    }
}
