/*
 * Builds the intent that opens the location chooser. It passes the init data as an extra keyed by
 * its class simple name and has no parameters to validate.
 */
package com.selmetec.youla.choose_location.domain

import android.content.Context
import android.content.Intent
import com.selmetec.youla.choose_location.data.ChooseLocationInit
import com.selmetec.youla.choose_location.presentation.ChooseLocationActivity
import com.selmetec.youla.intent.YIntent

class ChooseLocationIntent constructor(private val initData: ChooseLocationInit) : YIntent() {

    override fun fillUpAndValidateParameters() = Unit

    override fun getTargetIntent(context: Context): Intent {
        val intent = Intent(context, ChooseLocationActivity::class.java)
        // The receiving activity must read the extra under this same simpleName key.
        intent.putExtra(ChooseLocationInit::class.simpleName, initData)

        return intent
    }

    companion object {
        const val EXTRA_IS_LOCATION_CHANGED = "extra_is_location_changed"
    }
}
