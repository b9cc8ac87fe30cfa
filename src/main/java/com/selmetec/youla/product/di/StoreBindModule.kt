/*
 * Dagger binding interface that maps StoreExternalRouter and StorePreloadDataDelegate to their
 * Impl classes. Consumers inject the interfaces while Dagger constructs the implementations.
 */
package com.selmetec.youla.product.di

import com.selmetec.youla.providers.StoreExternalRouter
import com.selmetec.youla.providers.StoreExternalRouterImpl
import com.selmetec.youla.store.StorePreloadDataDelegateImpl
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate

import dagger.Binds
import dagger.Module

@Module
interface StoreBindModule {

    @Binds
    fun bindStoreExternalRouter(storeRouter: StoreExternalRouterImpl): StoreExternalRouter

    @Binds
    fun bindStorePreloadDataDelegate(delegate: StorePreloadDataDelegateImpl): StorePreloadDataDelegate
}
