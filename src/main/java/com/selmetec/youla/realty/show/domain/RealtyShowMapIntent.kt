/*
 * Builds the launch intent for RealtyShowMapActivity, storing the RealtyShowMapInit data in the
 * extras under that class's simple name. fillUpAndValidateParameters is empty, so no checks run
 * before launch.
 */
package com.selmetec.youla.realty.show.domain

import android.content.Context
import android.content.Intent

import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.realty.show.data.RealtyShowMapInit
import com.selmetec.youla.realty.show.presentation.RealtyShowMapActivity

class RealtyShowMapIntent(private val data: RealtyShowMapInit) : YIntent() {

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, RealtyShowMapActivity::class.java)
            .putExtra(
                RealtyShowMapInit::class.simpleName,
                data
            )
    }

    override fun fillUpAndValidateParameters() {}
}
