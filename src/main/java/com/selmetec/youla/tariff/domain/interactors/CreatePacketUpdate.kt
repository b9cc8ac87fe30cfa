package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsFlowState
import com.selmetec.youla.tariff.models.dto.ProductPacket

/**
 * Only packetsId changes. All other state fields carry over from oldState.
 */
internal class CreatePacketUpdate(
    private val packet: ProductPacket
) : (PacketsFlowState) -> PacketsFlowState {
    override fun invoke(oldState: PacketsFlowState) =
        oldState.copy(
            packetsId = packet.id
        )
}
