/*
 * Callback that starts the payment settings activity from the given activity through an explicit
 * intent without extras.
 */
package com.selmetec.youla.actions

import android.content.Intent
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.settings.PaymentSettingsActivity

class OpenPaymentSettings(private val baseActivity: BaseActivity) : () -> Unit {
    override fun invoke() {
        baseActivity.startActivity(Intent(baseActivity, PaymentSettingsActivity::class.java))
    }
}
