/*
 * Adapts the interactor into a callback for TariffFlowState transforms; each call hands the given
 * transform to updateState and does nothing else.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowState

private class UpdateStateDataRef8(private val receiver: TariffFlowInteractor) : Function1<(TariffFlowState) -> TariffFlowState, Unit> {
    override fun invoke(updateFunction: (TariffFlowState) -> TariffFlowState) {
        receiver.updateState(updateFunction)
    }
}
