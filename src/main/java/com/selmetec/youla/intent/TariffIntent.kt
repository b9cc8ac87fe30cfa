/*
 * Opens TariffActivity with no extras, so validation has nothing to check.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.presentation.activity.TariffActivity

class TariffIntent : YIntent() {

    override fun getTargetIntent(context: Context) = Intent(context, TariffActivity::class.java)

    override fun fillUpAndValidateParameters() { }
}
