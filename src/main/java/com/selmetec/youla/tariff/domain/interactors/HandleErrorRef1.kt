/*
 * Lets the interactor serve as a Throwable callback by passing each throwable to handleError.
 */
package com.selmetec.youla.tariff.domain.interactors

private class HandleErrorRef1(private val receiver: TariffFlowInteractor) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        receiver.handleError(throwable)
    }
}
