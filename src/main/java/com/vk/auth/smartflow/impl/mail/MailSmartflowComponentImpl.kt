/*
 * Provides the mail smartflow component, whose router is a MailSmartflowRouterImpl held through
 * the singleInstance delegate.
 */
package com.vk.auth.smartflow.impl.mail

import com.vk.auth.smartflow.mail.MailSmartflowComponent
import com.vk.auth.smartflow.mail.MailSmartflowRouter
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.di.dependency.singleInstance
import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
internal class MailSmartflowComponentImpl : MailSmartflowComponent {

    override val router: MailSmartflowRouter by singleInstance {
        MailSmartflowRouterImpl()
    }

    class Factory : DiComponentFactory<MailSmartflowComponent> {
        /**
         * Takes nothing from the provider, and each call returns a new component.
         */
        override fun createComponent(provider: DiComponentProvider): MailSmartflowComponent {
            return MailSmartflowComponentImpl()
        }
    }
}
