/*
 * Declares the DI component that exposes a MailSmartflowRouter, along with stub versions of it.
 * STUB_FACTORY ignores its provider and returns STUB, whose router answers every password request
 * with an empty Fragment, so the app can run without a real mail smartflow implementation.
 */
package com.vk.auth.smartflow.mail

import androidx.fragment.app.Fragment
import com.vk.auth.smartflow.mail.password.MailPasswordData
import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface MailSmartflowComponent : ApplicationPermanentDiComponent {

    val router: MailSmartflowRouter

    companion object {

        /**
         * Declared as a getter, so each read builds a new anonymous component and router.
         */
        val STUB: MailSmartflowComponent
            get() = object : MailSmartflowComponent {
                override val router: MailSmartflowRouter
                    get() = object : MailSmartflowRouter {
                        override fun getMailPasswordFragment(data: MailPasswordData): Fragment {
                            return Fragment()
                        }
                    }
            }

        val STUB_FACTORY: DiComponentFactory<MailSmartflowComponent>
            get() = object : DiComponentFactory<MailSmartflowComponent> {
                override fun createComponent(provider: DiComponentProvider): MailSmartflowComponent {
                    return STUB
                }
            }
    }
}
