/*
 * Wires the config feature for Dagger: the interactor and A/B tests type adapter interfaces map
 * straight to their implementations, while the loader is built by hand from the mapper and initial
 * API.
 */
package com.selmetec.youla.config.impl.di

import com.selmetec.youla.config.api.AbTestsTypeAdapter
import com.selmetec.youla.config.api.ConfigInteractor
import com.selmetec.youla.config.api.ConfigLoader
import com.selmetec.youla.config.impl.internal.AbTestsTypeAdapterImpl
import com.selmetec.youla.config.impl.internal.ConfigInteractorImpl
import com.selmetec.youla.config.impl.internal.ConfigMapper
import com.selmetec.youla.config.impl.internal.GQConfigLoader
import com.selmetec.youla.config.impl.internal.InitialApi
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class AbConfigModule {

    @Binds
    internal abstract fun bindConfigInteractor(impl: ConfigInteractorImpl): ConfigInteractor

    @Binds
    internal abstract fun bindAbTestsTypeAdapter(impl: AbTestsTypeAdapterImpl): AbTestsTypeAdapter

    /**
     * Companion providers need no module instance, and being unscoped, every injection point gets
     * its own loader.
     */
    companion object {
        @Provides
        internal fun provideConfigLoader(
            configMapper: ConfigMapper,
            initialApi: InitialApi
        ): ConfigLoader = GQConfigLoader(configMapper, initialApi)
    }
}
