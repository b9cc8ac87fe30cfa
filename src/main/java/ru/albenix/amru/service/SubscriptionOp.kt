/*
 * Holds one subscription operation's type, state and subscription; sameAs treats two ops as equal
 * when their type and query JSON match, ignoring state.
 */
package ru.albenix.amru.service

import com.google.gson.Gson

import ru.albenix.amru.model.Subscription

data class SubscriptionOp(
        val type: OpType,
        val state: SubscriptionState,
        val subscription: Subscription?
) {

    fun sameAs(gson: Gson, other: SubscriptionOp) : Boolean{
        return type == other.type
                && gson.toJson(subscription?.query()) ==
                gson.toJson(other.subscription?.query())
    }
}
