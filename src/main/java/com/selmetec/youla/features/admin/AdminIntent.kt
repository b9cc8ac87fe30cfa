/*
 * Builds an Android intent that opens AdminProfileActivity and takes no parameters, so nothing is
 * filled or validated beforehand.
 */
package com.selmetec.youla.features.admin

import android.content.Context
import android.content.Intent
import com.selmetec.youla.presentation.intent.YIntent

class AdminIntent : YIntent() {

    override fun fillUpAndValidateParameters() {

    }

    override fun getTargetIntent(context: Context) =
            Intent(context, AdminProfileActivity::class.java)
}
