/*
 * Navigation intent for PromocodesActivity that needs no parameter validation. getTargetIntent
 * puts sourceScreen into the Intent under YIntent.ExtraKeys.SOURCE_SCREEN.
 */
package com.selmetec.youla.promocodes.domain

import android.content.Context
import android.content.Intent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.promocodes.presentation.PromocodesActivity

class PromocodesIntent constructor(val sourceScreen: String) :
        YIntent() {

    override fun fillUpAndValidateParameters() = Unit

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, PromocodesActivity::class.java)
                .putExtra(YIntent.ExtraKeys.SOURCE_SCREEN, sourceScreen)
    }
}
