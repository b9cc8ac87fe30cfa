/*
 * Stores the chosen category in selectedData and changes nothing else, so any geo type or packet
 * already selected is kept.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowState
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta

internal class NeedSkipGeoUpdate(
    private val meta: CategoriesItemMeta
) : (PacketsFlowState) -> PacketsFlowState {
    override fun invoke(oldState: PacketsFlowState) =
        oldState.copy(
            selectedData = oldState.selectedData.copy(
                category = meta
            )
        )
}
