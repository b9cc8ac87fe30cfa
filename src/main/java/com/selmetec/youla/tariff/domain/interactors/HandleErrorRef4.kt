/*
 * Turns the interactor into a one-argument Throwable function that simply calls handleError with
 * it.
 */
package com.selmetec.youla.tariff.domain.interactors

private class HandleErrorRef4(private val receiver: TariffFlowInteractor) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        receiver.handleError(throwable)
    }
}
