/*
 * Builds the launch Intent for PromocionesActivity and puts the source screen in an extra, which
 * the activity reads only on first creation.
 */
package com.selmetec.youla.promociones.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.promociones.presentation.PromocionesActivity

class PromocionesIntent(
        private val sourceScreen: String
) : YIntent() {

    override fun getTargetIntent(context: Context): Intent = Intent(context, PromocionesActivity::class.java)
            .putExtra(
                    ExtraKeys.SOURCE_SCREEN,
                    sourceScreen
            )

    /**
     * Nothing needs validating, since the source screen is the only parameter.
     */
    override fun fillUpAndValidateParameters() = Unit
}
