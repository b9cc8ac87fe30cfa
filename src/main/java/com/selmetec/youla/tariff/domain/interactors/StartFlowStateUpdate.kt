/*
 * Starts the flow state from prepared data by setting the user's phone and name. It replaces
 * selectedData with a new PacketSelectedData holding only the prepared category and geo type, so
 * nothing from the earlier selectedData, such as a chosen packet, is copied over.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowState
import com.selmetec.youla.tariff.models.domain.PacketPrepareData
import com.selmetec.youla.tariff.models.domain.PacketSelectedData

internal class StartFlowStateUpdate(
    private val result: PacketPrepareData
) : (PacketsFlowState) -> PacketsFlowState {
    override fun invoke(oldState: PacketsFlowState) =
        oldState.copy(
            selectedData = PacketSelectedData(
                category = result.selectedCategory,
                geoType = result.selectedGeoType
            ),
            userPhone = result.userPhone,
            userName = result.userName
        )
}
