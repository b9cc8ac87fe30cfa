/*
 * Creates a new, empty SubscriptionsGroupFragment on each call, which is how the api module
 * reaches the implementation.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation

import com.selmetec.youla.subscriptions.api.SubscriptionsGroupFragmentFactory
import javax.inject.Inject

class SubscriptionsGroupFragmentFactoryImpl @Inject constructor() : SubscriptionsGroupFragmentFactory {

    override fun create(): SubscriptionsGroupFragment {
        return SubscriptionsGroupFragment()
    }
}
