/*
 * Declares a DI component that exposes the account recovery router, plus stubs: the stub factory
 * ignores its provider and returns the stub component, which hands out the router stub.
 */
package com.vk.accountrecovery.di

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

/**
 * Компонент для создания фичи сброса пароля.
 */
interface AccountRecoveryComponent : ApplicationDiComponent {
    val accountRecoveryRouter: AccountRecoveryRouter

    companion object {
        /**
         * A getter, so each read builds a new factory object.
         */
        val STUB_FACTORY: DiComponentFactory<AccountRecoveryComponent>
            get() = object : DiComponentFactory<AccountRecoveryComponent> {
                override fun createComponent(provider: DiComponentProvider): AccountRecoveryComponent = STUB
            }
        val STUB: AccountRecoveryComponent
            get() = object : AccountRecoveryComponent {
                override val accountRecoveryRouter = AccountRecoveryRouter.STUB
            }
    }
}
