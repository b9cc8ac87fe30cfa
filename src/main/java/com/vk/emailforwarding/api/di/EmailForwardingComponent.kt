/*
 * DI component that exposes the email-forwarding auth and email-restore services. STUB_FACTORY
 * yields a component whose two properties both throw IllegalStateException, so wiring that
 * registers it succeeds at creation and fails only when a service is first read.
 */
package com.vk.emailforwarding.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.emailforwarding.api.EmailForwardingAuth
import com.vk.emailforwarding.api.RestoreEmail

interface EmailForwardingComponent : ApplicationPermanentDiComponent {
    val emailForwardingAuth: EmailForwardingAuth

    val restoreEmail: RestoreEmail

    companion object {
        // A fresh stub whose dependencies fail on access
        private val STUB: EmailForwardingComponent
            get() = object : EmailForwardingComponent {
                override val emailForwardingAuth: EmailForwardingAuth
                    get() = throw IllegalStateException("Stub.")

                override val restoreEmail: RestoreEmail
                    get() = throw IllegalStateException("Stub.")
            }

        /**
         * Each read of this property builds a new factory, and each createComponent call gets a
         * new stub through the STUB getter.
         */
        val STUB_FACTORY: DiComponentFactory<EmailForwardingComponent>
            get() = object : DiComponentFactory<EmailForwardingComponent> {
                override fun createComponent(provider: DiComponentProvider): EmailForwardingComponent = STUB
            }
    }
}
