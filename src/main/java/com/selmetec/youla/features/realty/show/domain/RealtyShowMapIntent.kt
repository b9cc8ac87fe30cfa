/*
 * Builds the launch intent for the realty map screen and passes the init data as an extra keyed by
 * the simple name of its class, so the screen must read it back with that same key.
 */
package com.selmetec.youla.features.realty.show.domain

import android.content.Context
import android.content.Intent
import com.selmetec.youla.features.realty.show.data.RealtyShowMapInit
import com.selmetec.youla.features.realty.show.presentation.RealtyShowMapActivity
import com.selmetec.youla.presentation.intent.YIntent

class RealtyShowMapIntent(
    private val data: RealtyShowMapInit
) : YIntent() {
    override fun getTargetIntent(context: Context): Intent =
        Intent(context, RealtyShowMapActivity::class.java)
            .putExtra(RealtyShowMapInit::class.simpleName, data)

    /**
     * There are no parameters to fill or check, because the init data comes in already built.
     */
    override fun fillUpAndValidateParameters() = Unit
}
