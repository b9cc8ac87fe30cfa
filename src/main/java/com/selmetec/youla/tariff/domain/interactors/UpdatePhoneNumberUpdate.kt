/*
 * Returns a copy of the flow state whose phoneNumber is the given phone. It behaves the same as
 * AcceptChangePhoneUpdate.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowState

internal class UpdatePhoneNumberUpdate(
    private val phone: String
) : (PacketsFlowState) -> PacketsFlowState {
    override fun invoke(oldState: PacketsFlowState) =
        oldState.copy(
            phoneNumber = phone
        )
}
