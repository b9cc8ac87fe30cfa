/*
 * Wraps the interactor as a Throwable callback and forwards each throwable unchanged to
 * handleError.
 */
package com.selmetec.youla.tariff.domain.interactors

private class HandleErrorRef3(private val receiver: TariffFlowInteractor) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        receiver.handleError(throwable)
    }
}
