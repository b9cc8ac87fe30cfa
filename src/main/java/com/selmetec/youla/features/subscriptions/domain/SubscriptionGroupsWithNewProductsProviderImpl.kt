/*
 * Supplies the subscriptions module with the set of ids that CounterManager holds under counter
 * type 7, reading them through the injected Application.
 */
package com.selmetec.youla.features.subscriptions.domain

import android.app.Application

import com.selmetec.youla.features.counter.domain.CounterManager
import com.selmetec.youla.subscriptions.impl.dependencies.SubscriptionGroupsWithNewProductsProvider

import javax.inject.Inject

class SubscriptionGroupsWithNewProductsProviderImpl @Inject constructor(
    private val application: Application
) : SubscriptionGroupsWithNewProductsProvider {
    override fun getSubscriptionIds(): Set<String> =
        CounterManager.getIdsByType(application, 7)
}
