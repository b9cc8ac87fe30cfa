/*
 * Turns the limit in a ProductPacketsExtended result into a DeploymentItemMeta with the same id,
 * size and cost, and stores it as the selected packet. It does the same as
 * PresetPacketLimitsUpdate, but takes a different result type.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowState
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta

internal class PresetLimitsUpdate(
    private val result: PacketsInteractor.ProductPacketsExtended
) : (PacketsFlowState) -> PacketsFlowState {
    override fun invoke(oldState: PacketsFlowState) =
        oldState.copy(
            selectedData = oldState.selectedData.copy(
                packet = DeploymentItemMeta(
                    id = result.limit.id,
                    size = result.limit.size,
                    cost = result.limit.cost
                )
            )
        )
}
