/*
 * Adapts the interactor into a State callback, so each State it receives goes unchanged to
 * handleStateChange.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.statemachine.tariff.State

private class HandleStateChangeRef(private val receiver: TariffFlowInteractor) : Function1<State, Unit> {
    override fun invoke(state: State) {
        receiver.handleStateChange(state)
    }
}
