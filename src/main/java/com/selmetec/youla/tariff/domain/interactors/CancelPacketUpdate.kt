package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowState

internal object CancelPacketUpdate : (PacketsFlowState) -> PacketsFlowState {
    override fun invoke(oldState: PacketsFlowState) =
        oldState.copy(
            presetData = oldState.presetData.run {
                // keeps the first three preset fields and clears the last one
                copy(component1(), component2(), component3(), null)
            }
        )
}
