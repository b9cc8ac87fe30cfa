/*
 * Lets the interactor serve as a callback for TariffFlowState transforms, passing each one on to
 * updateState rather than applying it itself.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffFlowState

private class UpdateStateDataRef2(private val receiver: TariffFlowInteractor) : Function1<(TariffFlowState) -> TariffFlowState, Unit> {
    override fun invoke(updateFunction: (TariffFlowState) -> TariffFlowState) {
        receiver.updateState(updateFunction)
    }
}
