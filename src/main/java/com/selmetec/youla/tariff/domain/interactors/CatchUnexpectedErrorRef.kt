package com.selmetec.youla.tariff.domain.interactors

/**
 * Routes throwables to onFlowLoadFailed (log, then finish the flow as cancelled) rather than to handleError like the HandleErrorRef
 * adapters.
 */
private class CatchUnexpectedErrorRef(private val receiver: TariffFlowInteractor) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        receiver.onFlowLoadFailed(throwable)
    }
}
