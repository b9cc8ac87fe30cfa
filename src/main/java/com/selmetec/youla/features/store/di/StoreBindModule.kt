/*
 * Binds three store interfaces to their implementations, so injecting an interface yields the
 * constructor-injected class. No scope is declared here, so each injection gets a new instance
 * unless the implementation class declares a scope.
 */
package com.selmetec.youla.features.store.di

import com.selmetec.youla.features.store.StoreExternalRouterImpl
import com.selmetec.youla.features.store.StorePreloadDataDelegateImpl
import com.selmetec.youla.presentation.router.StoreExternalRouter
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate
import com.selmetec.youla.store.common.delegate.field_error.StoreBlockFieldDelegate
import com.selmetec.youla.store.common.delegate.field_error.StoreBlockFieldDelegateImpl
import dagger.Binds
import dagger.Module

@Module
internal interface StoreBindModule {

    @Binds
    fun provideStoreExternalRouter(storeRouter: StoreExternalRouterImpl): StoreExternalRouter

    @Binds
    fun bindStoreBlockFieldDelegate(delegate: StoreBlockFieldDelegateImpl): StoreBlockFieldDelegate

    /**
     * StorePreloadDataDelegateImpl carries no scope annotation, so each request builds a new one.
     */
    @Binds
    fun bindStorePreloadDataDelegate(delegate: StorePreloadDataDelegateImpl): StorePreloadDataDelegate
}
