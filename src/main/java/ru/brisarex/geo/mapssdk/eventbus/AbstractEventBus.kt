/*
 * Delivers values of type T to subscriber callbacks on a Handler's thread. Each assignment to
 * newEvent posts its own runnable. That runnable applies queued unsubscribes, then queued
 * subscribes, then calls every subscriber with the value. Subscribe and unsubscribe only touch
 * concurrent queue sets, so the linked subscriber set changes only inside posted runnables, on the
 * handler thread.
 */
package ru.brisarex.geo.mapssdk.eventbus

import android.os.Handler
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.Delegates

abstract class AbstractEventBus<T>(
    callbackHandler: Handler,
    initialState: T
): EventBus<T> {

    private val handler = callbackHandler

    private val subscribers = linkedSetOf<((T) -> Unit)>()
    private val subscribersToRemove: MutableSet<((T) -> Unit)> =
        Collections.newSetFromMap(ConcurrentHashMap<((T) -> Unit), Boolean>())
    private val subscribersToAdd: MutableSet<((T) -> Unit)> =
        Collections.newSetFromMap(ConcurrentHashMap<((T) -> Unit), Boolean>())

    /**
     * Posted dispatches that have not run yet, kept so they can be cancelled once no subscriber is
     * left.
     */
    private val pendingDispatches = Collections.synchronizedList(mutableListOf<EventDispatchRunnable>())

    // Every assigned value is dispatched to the subscribers on the callback handler.
    var newEvent: T by Delegates.observable<T>(initialState) { _, _, newValue ->
        val runnable = EventDispatchRunnable(newValue)
        // The delegate fires only on assignment, so initialState itself is never dispatched.
        pendingDispatches.add(runnable)
        handler.post(runnable)
    }


    fun setLatestEvent(event: T) {
        newEvent = event
    }

    /**
     * Queued adds count here but queued removes do not, so an active subscriber stays counted
     * until a dispatch applies its removal.
     */
    fun hasSubscribers(): Boolean =
        subscribers.isNotEmpty() || subscribersToAdd.isNotEmpty()

    private fun applyPendingRemoves() {
        if (subscribersToRemove.isNotEmpty()) {
            subscribers.removeAll(subscribersToRemove)
            subscribersToRemove.clear()

            // Cancels the dispatches still waiting when nothing is active or queued; the runnable
            // that is running goes on over an empty set.
            if (!hasSubscribers()) {
                pendingDispatches.forEach {
                    handler.removeCallbacks(it)
                }
                pendingDispatches.clear()
            }
        }
    }

    private fun applyPendingAdds() {
        if (subscribersToAdd.isNotEmpty()) {
            subscribers.addAll(subscribersToAdd)
            subscribersToAdd.clear()
        }
    }

    private inner class EventDispatchRunnable(
        private val value: T
    ): Runnable {
        override fun run() {
            applyPendingRemoves()
            applyPendingAdds()
            subscribers.forEach { subscriber ->
                subscriber.invoke(value)
            }
            pendingDispatches.remove(this)
        }
    }

    override fun subscribe(onEvent: (T) -> Unit) {
        subscribersToAdd.add(onEvent)
    }

    override fun unsubscribe(onEvent: (T) -> Unit) {
        // Also clears a queued add, so a subscribe followed by unsubscribe before any dispatch
        // never receives a value.
        subscribersToAdd.remove(onEvent)
        subscribersToRemove.add(onEvent)
    }

}
