/*
 * Supplies an explicit intent that opens PortfoliosActivity; it carries no parameters, so
 * fillUpAndValidateParameters has nothing to fill or check.
 */
package com.selmetec.youla.portfolio.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.portfolio.PortfoliosActivity
import com.selmetec.youla.presentation.intent.YIntent

internal class PortfoliosIntent : YIntent() {
    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, PortfoliosActivity::class.java)
    }

    override fun fillUpAndValidateParameters() {}
}
