/*
 * Adapts the interactor into a Throwable callback that forwards each throwable to
 * finishFlowWithError.
 */
package com.selmetec.youla.tariff.domain.interactors

private class FinishFlowWithErrorRef(private val receiver: TariffFlowInteractor) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        receiver.finishFlowWithError(throwable)
    }
}
