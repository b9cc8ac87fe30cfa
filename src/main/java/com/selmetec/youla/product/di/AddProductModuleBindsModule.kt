/*
 * Dagger module for the add-product flow that binds the store router and preload-data delegate
 * interfaces to their implementations. It also chooses which call-settings mapper variant to
 * supply, based on an A/B test flag.
 */
package com.selmetec.youla.product.di

import com.selmetec.youla.callssettings.add_product.AddProductCallSettingsMapper
import com.selmetec.youla.callssettings.add_product.AddProductCallSettingsMapperA
import com.selmetec.youla.callssettings.add_product.AddProductCallSettingsMapperB
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.providers.StoreExternalRouter
import com.selmetec.youla.providers.StoreExternalRouterImpl
import com.selmetec.youla.store.StorePreloadDataDelegateImpl
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate

import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class AddProductModuleBindsModule {

    companion object {
        @JvmStatic
        @Provides
        fun provideAddProductCallSettingsMapper(
            abTestConfig: AbConfigProvider,
            mapperA: Lazy<AddProductCallSettingsMapperA>,
            mapperB: Lazy<AddProductCallSettingsMapperB>
        ): AddProductCallSettingsMapper {
            // Both mappers arrive as Lazy, so only the one picked here gets constructed. If
            // publicationCallSettingsEnabled is true, variant A is returned; otherwise it is B.
            // The method has no scope, so the flag is read again on each provision.
            return if(abTestConfig.provideAbTestConfig().tests.publicationCallSettingsEnabled) mapperA.get() else mapperB.get()
        }
    }

    @Binds
    abstract fun bindStoreExternalRouter(storeRouter: StoreExternalRouterImpl): StoreExternalRouter

    @Binds
    abstract fun bindStorePreloadDataDelegate(delegate: StorePreloadDataDelegateImpl): StorePreloadDataDelegate
}
