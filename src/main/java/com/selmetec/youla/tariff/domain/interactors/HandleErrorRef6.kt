/*
 * Lets the interactor act as a Throwable handler by delegating every invocation to handleError.
 */
package com.selmetec.youla.tariff.domain.interactors

private class HandleErrorRef6(private val receiver: TariffFlowInteractor) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        receiver.handleError(throwable)
    }
}
