/*
 * Opens PortfoliosActivity with no extras; fillUpAndValidateParameters has nothing to write or
 * check, so callers need no setup beyond construction.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.activities.settings.portfolios.PortfoliosActivity

class PortfoliosIntent : YIntent() {

    override fun fillUpAndValidateParameters() {
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, PortfoliosActivity::class.java)
    }

}
