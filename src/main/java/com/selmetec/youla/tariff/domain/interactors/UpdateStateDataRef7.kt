/*
 * Wraps the interactor as a callback taking a TariffFlowState update function, which goes
 * unapplied and unchanged to updateState on each call.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowState

private class UpdateStateDataRef7(private val receiver: TariffFlowInteractor) : Function1<(TariffFlowState) -> TariffFlowState, Unit> {
    override fun invoke(updateFunction: (TariffFlowState) -> TariffFlowState) {
        receiver.updateState(updateFunction)
    }
}
