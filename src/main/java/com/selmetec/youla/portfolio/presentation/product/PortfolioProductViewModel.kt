/*
 * Declares what a portfolio product screen needs from its view model.
 */
package com.selmetec.youla.portfolio.presentation.product

import com.selmetec.youla.presentation.delegate.VMEventsDelegate
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.Flowable
import io.reactivex.functions.Consumer

/**
 * It takes UI events through Consumer.accept.
 */
interface PortfolioProductViewModel : Consumer<UIEvent>, VMEventsDelegate {

    /**
     * Emits PortfolioProductViewState values as a Flowable.
     */
    val viewStates: Flowable<PortfolioProductViewState>

    /**
     * Returns null when no state is available.
     */
    fun getCurrentState(): PortfolioProductViewState?
}
