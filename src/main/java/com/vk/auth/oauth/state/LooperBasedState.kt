/*
 * Holds an observable value whose updates and subscriber list are changed only on one Looper's
 * thread. subscribe, unsubscribe and update just post work to a Handler, so they take effect later
 * and in posting order. Subscribers run on that thread, and only when the new value differs by
 * equals. get reads the field directly.
 */
package com.vk.auth.oauth.state

import android.os.Handler
import android.os.Looper
import kotlin.properties.Delegates

class LooperBasedState<T> constructor(
    initialValue: T,
    looper: Looper
) : State<T> {

    companion object {
        fun <T> main(initialValue: T) = LooperBasedState(initialValue, Looper.getMainLooper())
    }

    private val handler = Handler(looper)
    private val subscriptions = HashSet<(T) -> Unit>()

    private var value: T by Delegates.observable(initialValue) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            subscriptions.forEach { it.invoke(newValue) }
        }
    }

    override fun get() = value

    override fun subscribe(subscription: (T) -> Unit) {
        handler.post { subscriptions.add(subscription) }
    }

    override fun subscribeAndGet(subscription: (T) -> Unit) {
        handler.post {
            // A lambda that is already subscribed gets no immediate value, because add returns
            // false for it.
            if (subscriptions.add(subscription)) {
                subscription.invoke(value)
            }
        }
    }

    override fun unsubscribe(subscription: (T) -> Unit) {
        handler.post { subscriptions.remove(subscription) }
    }

    override fun update(newValue: T) {
        handler.post { value = newValue }
    }
}
