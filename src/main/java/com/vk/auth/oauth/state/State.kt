/*
 * Contract for a readable value whose changes can be observed through callback subscriptions.
 */
package com.vk.auth.oauth.state

interface State<T> {
    fun get(): T
    fun subscribe(subscription: (T) -> Unit)
    fun subscribeAndGet(subscription: (T) -> Unit)
    fun unsubscribe(subscription: (T) -> Unit)
    fun update(newValue: T)
}
