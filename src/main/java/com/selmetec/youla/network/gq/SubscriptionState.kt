/*
 * Sealed set of states that SubscriptionPublisher emits. isActive is true only for Wait, Connected
 * and Data. Apart from the Connected singleton, each state is a new instance and so compares by
 * identity.
 */
package com.selmetec.youla.network.gq

sealed class SubscriptionState {

    fun isActive() : Boolean {
        return this is Wait || this is Connected || this is Data<*>
    }

    class Wait : SubscriptionState()

    object Connected : SubscriptionState()

    class Terminated : SubscriptionState()

    class Failed(val t: Throwable) : SubscriptionState() {
        override fun toString(): String {
            return super.toString() + " err: ${t.message}"
        }
    }

    class Completed : SubscriptionState()

    class Data<T>(val data: T) : SubscriptionState()
}
