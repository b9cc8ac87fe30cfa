/*
 * Stores the chosen geo item as selectedData's geoType, copying selectedData so the selected
 * category and packet already held there stay as they were.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowState
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta

internal class GeoSelectedUpdate(
    private val meta: GeoItemMeta
) : (PacketsFlowState) -> PacketsFlowState {
    override fun invoke(oldState: PacketsFlowState) =
        oldState.copy(
            selectedData = oldState.selectedData.copy(
                geoType = meta
            )
        )
}
