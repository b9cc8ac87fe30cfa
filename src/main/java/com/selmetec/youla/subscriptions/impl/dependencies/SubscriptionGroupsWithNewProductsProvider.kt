/*
 * Contract that supplies a set of string subscription ids on demand.
 */
package com.selmetec.youla.subscriptions.impl.dependencies

interface SubscriptionGroupsWithNewProductsProvider {
    fun getSubscriptionIds(): Set<String>
}
