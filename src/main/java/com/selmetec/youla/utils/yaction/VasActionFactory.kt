/*
 * Turns a push into a waiting-change action when its custom payload asks for one, and returns null
 * otherwise.
 */
package com.selmetec.youla.utils.yaction

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.actions.VasWaitingChangeAction
import com.selmetec.youla.models.YPush
import com.selmetec.youla.base.utils.ktx.oneOf
import javax.inject.Inject

class VasActionFactory @Inject constructor() {
    fun getActionByPush(vasPush: YPush): Action? {
        // A missing vas_action reads as -1000, so only an explicit 1 proceeds.
        return if (vasPush.getCustom().optInt("vas_action", -1000) != 1) {
            null
        } else getWaitingDialogAction(vasPush)
    }

    private fun getWaitingDialogAction(vasPush: YPush): Action? {
        val paymentType = vasPush.getCustom().optInt("payment_type", -1)
        val productId = vasPush.productId
        val purse = vasPush.getCustom().optString("payment_id")
        // Requires a product id and payment type 1 or 2, and type 2 also needs a non-empty
        // payment_id; for example, type 1 without payment_id passes.
        return if (!productId.isNullOrEmpty()
            && paymentType.oneOf(2, 1)
            && (paymentType != 2 || !purse.isNullOrEmpty())) {
            VasWaitingChangeAction(productId, paymentType, purse)
        } else null
    }
}
