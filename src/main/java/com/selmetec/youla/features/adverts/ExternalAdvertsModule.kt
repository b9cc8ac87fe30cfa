/*
 * Dagger module that includes AdvertsModule and binds the @Inject-constructed
 * NativeAdAnalyticDelegateFactoryImpl wherever the NativeAdAnalyticDelegateFactory interface is
 * requested.
 */
package com.selmetec.youla.features.adverts

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegateFactory
import com.selmetec.youla.adverts.impl.di.AdvertsModule
import dagger.Binds
import dagger.Module

@Module(includes = [AdvertsModule::class])
internal abstract class ExternalAdvertsModule {
    @Binds
    internal abstract fun bindNativeAdAnalyticDelegateFactory(loader: NativeAdAnalyticDelegateFactoryImpl): NativeAdAnalyticDelegateFactory
}
