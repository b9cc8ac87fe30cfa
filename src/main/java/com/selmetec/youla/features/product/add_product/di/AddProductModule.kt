/*
 * Sets up the add-product screen's Dagger bindings. It binds two store interfaces to their
 * implementations and provides a call-settings mapper chosen by an A/B flag. The module also
 * brings in the bindings of IslandProductInternalModule.
 */
package com.selmetec.youla.features.product.add_product.di

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.features.callssettings.presentation.add_product.AddProductCallSettingsMapper
import com.selmetec.youla.features.callssettings.presentation.add_product.AddProductCallSettingsMapperA
import com.selmetec.youla.features.callssettings.presentation.add_product.AddProductCallSettingsMapperB
import com.selmetec.youla.features.store.StoreExternalRouterImpl
import com.selmetec.youla.features.store.StorePreloadDataDelegateImpl
import com.selmetec.youla.presentation.router.StoreExternalRouter
import com.selmetec.youla.product.island.di.IslandProductInternalModule
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate
import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module(includes = [IslandProductInternalModule::class])
abstract class AddProductModule {

    @Binds
    abstract fun bindStorePreloadDataDelegate(delegate: StorePreloadDataDelegateImpl): StorePreloadDataDelegate

    @Binds
    abstract fun bindStoreExternalRouter(storeRouter: StoreExternalRouterImpl):
            StoreExternalRouter

    companion object {
        /**
         * The method has no scope, so the flag is read again each time this mapper is injected.
         * Both mappers come in as Lazy, so get() builds only the chosen one, and the other one and
         * its dependencies are never created. If publicationCallSettingsEnabled is true the A
         * mapper is used; otherwise the B mapper is.
         */
        @Provides
        fun provideAddProductCallSettingsMapper(
            abTestConfig: AbConfigProvider,
            mapperA: Lazy<AddProductCallSettingsMapperA>,
            mapperB: Lazy<AddProductCallSettingsMapperB>
        ): AddProductCallSettingsMapper = if (abTestConfig.provideAbTestConfig().tests.publicationCallSettingsEnabled) {
            mapperA.get()
        } else {
            mapperB.get()
        }
    }
}
