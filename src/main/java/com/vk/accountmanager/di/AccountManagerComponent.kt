/*
 * Defines the dependency-injection component that exposes the account-manager repository, sync
 * manager and interactor, plus a no-op fallback. The fallback wires each property to the matching
 * STUB object, and STUB_FACTORY's createComponent returns that fallback whatever provider it
 * receives.
 */
package com.vk.accountmanager.di

import com.vk.accountmanager.domain.AccountManagerInteractor
import com.vk.accountmanager.domain.AccountManagerRepository
import com.vk.auth.accountmanager.VkAuthSyncManager
import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface AccountManagerComponent : ApplicationPermanentDiComponent {
    val repository: AccountManagerRepository
    val syncManager: VkAuthSyncManager
    val interactor: AccountManagerInteractor

    companion object {
        /**
         * Created once with the companion object, so all stub-backed code shares one component and
         * the same stub dependencies.
         */
        private val STUB = object : AccountManagerComponent {
            override val repository: AccountManagerRepository = AccountManagerRepository.STUB
            override val syncManager: VkAuthSyncManager = VkAuthSyncManager.STUB
            override val interactor: AccountManagerInteractor = AccountManagerInteractor.STUB
        }

        // Every factory hands out the same shared stub component
        val STUB_FACTORY: DiComponentFactory<AccountManagerComponent>
            get() = object : DiComponentFactory<AccountManagerComponent> {
                // The provider is ignored, so creating this component resolves no other
                // dependencies.
                override fun createComponent(provider: DiComponentProvider): AccountManagerComponent {
                    return STUB
                }
            }
    }
}
