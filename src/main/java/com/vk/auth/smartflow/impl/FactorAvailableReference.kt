/*
 * Wraps a method selector as a no-argument callback that reports that a factor became available.
 */
package com.vk.auth.smartflow.impl

import com.vk.registration.funnels.RegistrationFunnel

internal class FactorAvailableReference(private val selector: RegistrationFunnel.MethodSelector) : () -> Unit {
    override fun invoke() {
        selector.onFactorAvailable()
    }
}
