/*
 * Builds the Intent that opens RealtyChooseLocationActivity with a RealtyChooseLocationInit
 * attached, and names the extra under which a chosen location is sent back.
 */
package com.selmetec.youla.realty.choose.domain

import android.content.Context
import android.content.Intent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.realty.choose.data.RealtyChooseLocationInit
import com.selmetec.youla.realty.choose.presentation.RealtyChooseLocationActivity

class RealtyChooseLocationIntent(
    private val data: RealtyChooseLocationInit
) : YIntent() {

    /*Filled in ctor*/
    override fun fillUpAndValidateParameters() {}

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, RealtyChooseLocationActivity::class.java).apply {
            // The key is the simple class name of RealtyChooseLocationInit, so the receiving side
            // must read the extra with that same key.
            putExtra(RealtyChooseLocationInit::class.simpleName, data)
        }
    }

    companion object {
        /**
         * RealtyChooseLocationRouter writes the chosen location under this key when it finishes
         * with a location result.
         */
        const val EXTRA_RESULT_LOCATION = "extra_result_location"
    }
}
