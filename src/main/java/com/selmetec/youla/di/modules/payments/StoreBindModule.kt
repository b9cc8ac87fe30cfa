/*
 * Binds the store external router, the preload data delegate and the block field delegate to their
 * implementations. The bindings carry no scope, so whether instances are shared depends on the
 * implementation classes. SpreadingBuildersModule installs this module in the ProductPagerActivity
 * subcomponent.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.providers.StoreExternalRouter
import com.selmetec.youla.providers.StoreExternalRouterImpl
import com.selmetec.youla.store.StorePreloadDataDelegateImpl
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate
import com.selmetec.youla.store.common.delegate.field_error.StoreBlockFieldDelegate
import com.selmetec.youla.store.common.delegate.field_error.StoreBlockFieldDelegateImpl

import dagger.Binds
import dagger.Module

@Module
interface StoreBindModule {
    @Binds
    fun provideStoreExternalRouter(
        storeRouter: StoreExternalRouterImpl
    ): StoreExternalRouter

    @Binds
    fun bindStorePreloadDataDelegate(
        delegate: StorePreloadDataDelegateImpl
    ): StorePreloadDataDelegate

    @Binds
    fun bindStoreBlockFieldDelegate(
        delegate: StoreBlockFieldDelegateImpl
    ): StoreBlockFieldDelegate
}
