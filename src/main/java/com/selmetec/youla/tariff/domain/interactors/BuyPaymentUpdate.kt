/*
 * Applies a chosen payment type to the packets flow state by setting its payment method and a
 * phone number built with orOther from the current state's phone and the payment type's phone.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.models.presentation.VasPaymentTypeMeta
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowState
import com.selmetec.youla.utils.ktx.orOther

internal class BuyPaymentUpdate(
    private val selectedPaymentType: VasPaymentTypeMeta?,
    private val curState: PacketsFlowState
) : (PacketsFlowState) -> PacketsFlowState {
    override fun invoke(oldState: PacketsFlowState): PacketsFlowState {
        val paymentType = selectedPaymentType
        if (paymentType != null) {
            // The phone comes from curState, captured at construction, not from oldState, so the
            // two states can differ.
            return oldState.copy(
                phoneNumber = curState.phoneNumber.orOther(paymentType.phoneNumber),
                paymentMethod = paymentType.paymentMethodType
            )
        } else {
            // With no selected payment type, no state is produced and the call throws.
            throw NullPointerException()
        }
    }
}
