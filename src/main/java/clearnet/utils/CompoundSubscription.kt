/*
 * Groups subscriptions so that one unsubscribe call cancels every added subscription. Adding and
 * unsubscribing are synchronized on the instance.
 */
package clearnet.utils

import clearnet.interfaces.Subscription
import java.util.LinkedList

class CompoundSubscription : Subscription {
    val subscriptions = LinkedList<Subscription>()

    @Synchronized
    override fun unsubscribe() {
        val i = subscriptions.iterator()
        while (i.hasNext()) {
            i.next().unsubscribe()
        }
        // Clearing the list means a second unsubscribe call does nothing.
        subscriptions.clear()
    }

    @Synchronized
    operator fun plusAssign(subscription: Subscription) {
        subscriptions.add(subscription)
    }
}
