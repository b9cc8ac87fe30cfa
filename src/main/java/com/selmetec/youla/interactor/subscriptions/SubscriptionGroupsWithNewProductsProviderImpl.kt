/*
 * Exposes the ids of subscription groups with new products, read from CounterManager by a numeric
 * type using the Application context.
 */
package com.selmetec.youla.interactor.subscriptions

import android.app.Application

import com.selmetec.youla.features.counter.domain.CounterManager

import javax.inject.Inject

/***
 * Default [SubscriptionGroupsWithNewProductsProvider] implementation.
 */
class SubscriptionGroupsWithNewProductsProviderImpl @Inject constructor(
    private val application: Application
) : SubscriptionGroupsWithNewProductsProvider {

    /**
     * The getter has no backing field, so each access queries CounterManager again.
     */
    override val subscriptionIds: Set<String>
        get() = CounterManager.getIdsByType(application, 7);
}
