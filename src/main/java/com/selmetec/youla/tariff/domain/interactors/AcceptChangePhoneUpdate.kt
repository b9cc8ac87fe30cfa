/*
 * Returns a copy of the packets flow state whose phoneNumber is the phone given at construction,
 * with all other fields carried over.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowState

internal class AcceptChangePhoneUpdate(
    private val phone: String
) : (PacketsFlowState) -> PacketsFlowState {
    override fun invoke(oldState: PacketsFlowState) =
        oldState.copy(
            phoneNumber = phone
        )
}
