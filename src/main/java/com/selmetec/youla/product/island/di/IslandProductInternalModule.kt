/*
 * Wires island product dependencies for Dagger: two interface bindings plus one shared
 * ActionsInitializer whose actions stream is provided separately. Both providers are
 * activity-scoped, so every Actions injected within that scope comes from the same initializer
 * instance.
 */
package com.selmetec.youla.product.island.di

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.product.island.data.auto_renewal.ProductAutoRenewalRepositoryImpl
import com.selmetec.youla.product.island.dependencies.ProductAutoRenewalRepository
import com.selmetec.youla.product.island.di.qualifier.IslandProductQualifier
import com.selmetec.youla.product.island.presentation.callback.IslandProductShareManagerCallback
import com.selmetec.youla.product.island.presentation.callback.ShareManagerCallback
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import dagger.Binds
import dagger.Module
import dagger.Provides
import selletor.reduktor.core.Actions
import selletor.reduktor.core.common.ActionsInitializer

@Module
abstract class IslandProductInternalModule {

    @Binds
    internal abstract fun bindProductAutoRenewalRepository(
        impl: ProductAutoRenewalRepositoryImpl
    ): ProductAutoRenewalRepository

    /**
     * The binding carries IslandProductQualifier, so injection sites must request
     * ShareManagerCallback with that qualifier to get this implementation; an unqualified request
     * does not match it.
     */
    @Binds
    @IslandProductQualifier
    internal abstract fun bindIslandProductShareManagerCallback(
        impl: IslandProductShareManagerCallback
    ): ShareManagerCallback

    companion object {

        /**
         * Activity scope keeps a single initializer per scoped component, which the provider below
         * relies on to hand out one consistent actions stream.
         */
        @Provides
        @ActivityScope
        internal fun provideIslandProductActionsInitializer(): ActionsInitializer<IslandProductAction, IslandProductState> =
            ActionsInitializer()

        /**
         * Returns the initializer's own actions rather than building new ones, so dispatch and
         * consumption share one stream.
         */
        @Provides
        @ActivityScope
        internal fun provideIslandProductActions(
            productActionsInitializerIsland: ActionsInitializer<IslandProductAction, IslandProductState>
        ): Actions<IslandProductAction> = productActionsInitializerIsland.actions
    }
}
