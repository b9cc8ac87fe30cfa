/*
 * Lets a TariffFlowState transform be delivered as a callback argument; invoke only forwards it to
 * the interactor's updateState, never applying it itself.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowState

private class UpdateStateDataRef6(private val receiver: TariffFlowInteractor) : Function1<(TariffFlowState) -> TariffFlowState, Unit> {
    override fun invoke(updateFunction: (TariffFlowState) -> TariffFlowState) {
        receiver.updateState(updateFunction)
    }
}
