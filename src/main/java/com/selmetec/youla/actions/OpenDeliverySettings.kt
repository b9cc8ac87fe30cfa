/*
 * Callback that opens the delivery data screen, building the intent with the "settings" argument.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.intent.DeliveryDataIntent

class OpenDeliverySettings(private val baseActivity: BaseActivity) : () -> Unit {
    override fun invoke() {
        DeliveryDataIntent("settings").execute(baseActivity)
    }
}
