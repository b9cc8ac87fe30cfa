/*
 * Handle whose unsubscribe call cancels a registration made elsewhere.
 */
package clearnet.interfaces

interface Subscription {
    fun unsubscribe()
}
