/*
 * Stores the chosen deployment item as the selected packet by copying selectedData, so the
 * category and geo type already selected there stay unchanged.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowState
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta

internal class DeploymentSelectedUpdate(
    private val meta: DeploymentItemMeta
) : (PacketsFlowState) -> PacketsFlowState {
    override fun invoke(oldState: PacketsFlowState) =
        oldState.copy(
            selectedData = oldState.selectedData.copy(
                packet = meta
            )
        )
}
