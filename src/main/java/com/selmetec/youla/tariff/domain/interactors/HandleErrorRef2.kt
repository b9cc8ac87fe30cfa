/*
 * Adapts the interactor into a Throwable handler whose every call goes straight to handleError.
 */
package com.selmetec.youla.tariff.domain.interactors

private class HandleErrorRef2(private val receiver: TariffFlowInteractor) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        receiver.handleError(throwable)
    }
}
