/*
 * Builds a parameterless Android intent for AdminProfileActivity, the same screen that AdminIntent
 * in this package opens.
 */
package com.selmetec.youla.features.admin

import android.content.Context
import android.content.Intent
import com.selmetec.youla.presentation.intent.YIntent

class AdminProfileIntent : YIntent() {

    override fun fillUpAndValidateParameters() {

    }

    override fun getTargetIntent(context: Context) =
            Intent(context, AdminProfileActivity::class.java)
}
