/*
 * Handles inputs whose params.type is 14. get returns VasWaitingChangeAction when the JSON params
 * carry vas_action 1 with a product and payment that pass its checks, and DefaultAction otherwise.
 * Each getter reparses allParams and reads one key with a fallback.
 */
package com.selmetec.youla.appactions.factory.delegate

import com.selmetec.youla.actions.VasWaitingChangeAction
import com.selmetec.youla.base.action.api.ActionFactory
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.utils.ktx.oneOf
import javax.inject.Inject
import org.json.JSONObject

class VasActionFactory @Inject constructor() : ActionFactory {

    override fun get(input: ActionFactory.Input): Action {
        val params = input.params
        val result = if (getVasAction(params) == 1) {
            val productId = params.productId
            val paymentType = getPaymentType(params)
            val paymentId = getPaymentId(params)
            // Payment type 1 needs no payment id, but type 2 needs a non-blank one. For example,
            // type 2 with payment_id missing reads as "" and gives DefaultAction; a blank
            // productId always fails.
            if (productId.isNotBlank()
                    && paymentType.oneOf(2, 1)
                    && (paymentType != 2 || !paymentId.isNullOrBlank())
            ) {
                VasWaitingChangeAction(productId, paymentType, paymentId)
            } else {
                DefaultAction()
            }
        } else {
            DefaultAction()
        }
        return result
    }

    /**
     * get itself never checks the type.
     */
    override fun canHandle(input: ActionFactory.Input): Boolean =
            input.params.type == 14

    private fun getPaymentId(params: ActionParams) =
            JSONObject(params.allParams).optString("payment_id", "")

    private fun getPaymentType(params: ActionParams) =
            JSONObject(params.allParams).optInt("payment_type", -1)

    /**
     * A missing or non-numeric vas_action reads as -1000, which never equals 1, so get returns
     * DefaultAction.
     */
    private fun getVasAction(params: ActionParams) =
            JSONObject(params.allParams).optInt("vas_action", -1000)
}
