/*
 * Supplies a Fragment for the subscriptions group without exposing its concrete class.
 */
package com.selmetec.youla.subscriptions.api

import androidx.fragment.app.Fragment

interface SubscriptionsGroupFragmentFactory {
    fun create(): Fragment
}
