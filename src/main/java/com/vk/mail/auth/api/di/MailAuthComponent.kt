/*
 * Defines a DI component that lives as long as the application and exposes a factory for mail auth
 * delegates. Its companion offers a stub component and a factory that returns that stub.
 */
package com.vk.mail.auth.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.mail.auth.api.MailAuthDelegate
import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
public interface MailAuthComponent : ApplicationPermanentDiComponent {
    public val mailAuthDelegateFactory: MailAuthDelegate.Factory

    public companion object {
        /**
         * Each read builds a new factory object, and its createComponent ignores the provider and
         * returns STUB.
         */
        public val STUB_FACTORY: DiComponentFactory<MailAuthComponent>
            get() = object : DiComponentFactory<MailAuthComponent> {
                override fun createComponent(provider: DiComponentProvider): MailAuthComponent = STUB
            }

        public val STUB: MailAuthComponent
            get() = object : MailAuthComponent {
                // Reading this on the stub throws IllegalStateException with the message "Stub.".
                override val mailAuthDelegateFactory: MailAuthDelegate.Factory
                    get() = error("Stub.")
            }
    }
}
