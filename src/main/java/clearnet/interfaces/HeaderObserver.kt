/*
 * Registers a listener for the named headers of one method and returns a Subscription that cancels
 * it.
 */
package clearnet.interfaces

interface HeaderObserver {
    fun register(method: String, listener: HeaderListener, vararg header: String): Subscription
}
