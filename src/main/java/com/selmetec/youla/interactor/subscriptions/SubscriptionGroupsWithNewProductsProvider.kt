package com.selmetec.youla.interactor.subscriptions

/***
 * Provider to get subscription groups with new products
 */
interface SubscriptionGroupsWithNewProductsProvider {

    /**
     * Ids of subscription groups with new products
     */
    val subscriptionIds: Set<String>
}
