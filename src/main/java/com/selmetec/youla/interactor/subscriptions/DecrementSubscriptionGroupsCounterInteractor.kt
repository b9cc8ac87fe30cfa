package com.selmetec.youla.interactor.subscriptions

/**
 * Interactor to decrement counter of subscription groups
 */
interface DecrementSubscriptionGroupsCounterInteractor {

    /**
     * Decrement counter of subscription groups
     */
    fun decrementCounter(userId: String)
}
