/*
 * Adapts the interactor into a Throwable callback and hands each throwable, unchanged, to
 * handleError.
 */
package com.selmetec.youla.tariff.domain.interactors

private class HandleErrorRef5(private val receiver: TariffFlowInteractor) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        receiver.handleError(throwable)
    }
}
