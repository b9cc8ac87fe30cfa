/*
 * Wraps a RealtyChooseLocationInit in an Intent that starts RealtyChooseLocationActivity and
 * stores it as an extra; that activity then forwards its extras to its view model on first
 * creation.
 */
package com.selmetec.youla.features.realty.choose.domain

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.features.realty.choose.data.RealtyChooseLocationInit
import com.selmetec.youla.features.realty.choose.presentation.RealtyChooseLocationActivity
import com.selmetec.youla.presentation.intent.YIntent

@StabilityInferred(parameters = 0)
class RealtyChooseLocationIntent(
    private val init: RealtyChooseLocationInit,
) : YIntent() {

    override fun getTargetIntent(context: Context): Intent =
        Intent(context, RealtyChooseLocationActivity::class.java).apply {
            // The key is the init class's simple name, so whoever reads the extra must use that
            // same key.
            putExtra(RealtyChooseLocationInit::class.simpleName, init)
        }

    override fun fillUpAndValidateParameters() {
    }

    companion object {
        const val EXTRA_RESULT_LOCATION = "extra_result_location"
    }
}
