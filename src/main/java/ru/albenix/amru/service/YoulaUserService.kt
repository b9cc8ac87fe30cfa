package ru.albenix.amru.service

import io.reactivex.Single

/**
 * User operations that the host application provides to the module.
 */
interface YoulaUserService {
    /**
     * Subscribes to or unsubscribes from the user with this id; emits the resulting state.
     */
    fun changeSubscriptionState(userId: String, subscribe: Boolean): Single<Boolean>
}
