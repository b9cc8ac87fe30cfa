/*
 * Wraps the interactor so a Throwable callback reaches handleError, with nothing done before or
 * after.
 */
package com.selmetec.youla.tariff.domain.interactors

private class HandleErrorRef7(private val receiver: TariffFlowInteractor) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        receiver.handleError(throwable)
    }
}
