/*
 * Adapts the interactor into a callback that takes a TariffFlowState transform and forwards it to
 * updateState without applying it here.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowState

private class UpdateStateDataRef1(private val receiver: TariffFlowInteractor) : Function1<(TariffFlowState) -> TariffFlowState, Unit> {
    override fun invoke(updateFunction: (TariffFlowState) -> TariffFlowState) {
        receiver.updateState(updateFunction)
    }
}
