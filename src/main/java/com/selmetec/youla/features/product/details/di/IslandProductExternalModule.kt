/*
 * Maps the island product screen's dependency interfaces to their concrete implementations for
 * Dagger, and pulls in the bindings of IslandProductInternalModule and
 * IslandProductBuildersModule. Each @Binds method tells Dagger to hand out the implementation
 * whenever the interface is requested. Dagger builds each implementation itself, so each one must
 * be injectable or provided elsewhere in the graph. A @Binds method without a scope adds no
 * caching of its own; whether that implementation is shared depends on its own annotations. The
 * router, the similar native ad analytics and the share manager are instead kept once per
 * @ActivityScope component.
 */
package com.selmetec.youla.features.product.details.di

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.features.product.details.domain.island.IslandProductCallInteractorImpl
import com.selmetec.youla.features.product.details.domain.island.IslandProductDeleteInteractorImpl
import com.selmetec.youla.features.product.details.domain.island.IslandProductDiscountInteractorImpl
import com.selmetec.youla.features.product.details.domain.island.IslandProductExternalAnalyticsImpl
import com.selmetec.youla.features.product.details.domain.island.IslandProductInteractorImpl
import com.selmetec.youla.features.product.details.domain.island.IslandProductProductWriteInteractorImpl
import com.selmetec.youla.features.product.details.domain.island.IslandProductPublishInteractorImpl
import com.selmetec.youla.features.product.details.domain.island.IslandProductRespondToVacancyInteractorImpl
import com.selmetec.youla.features.product.details.domain.island.ProductAnalyticsIdsBoxMapperImpl
import com.selmetec.youla.features.product.details.domain.island.ProductShareManagerCallback
import com.selmetec.youla.features.product.details.domain.island.ProductShareManagerFactory
import com.selmetec.youla.features.product.details.domain.island.SafeDealInteractorImpl
import com.selmetec.youla.features.product.details.domain.similar_native_ad.ProductSimilarNativeAdAnalyticsImpl
import com.selmetec.youla.features.product.details.presentation.ProductUserSuspectCheckInteractorImpl
import com.selmetec.youla.features.product.details.presentation.island.IslandProductExternalRouterImpl
import com.selmetec.youla.features.product.details.presentation.island.IslandProductExternalServiceEventDelegateImpl
import com.selmetec.youla.product.island.dependencies.IslandProductCallInteractor
import com.selmetec.youla.product.island.dependencies.IslandProductDeleteInteractor
import com.selmetec.youla.product.island.dependencies.IslandProductDiscountInteractor
import com.selmetec.youla.product.island.dependencies.IslandProductExternalAnalytics
import com.selmetec.youla.product.island.dependencies.IslandProductExternalRouter
import com.selmetec.youla.product.island.dependencies.IslandProductExternalServiceEventDelegate
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.dependencies.IslandProductPublishInteractor
import com.selmetec.youla.product.island.dependencies.IslandProductRespondToVacancyInteractor
import com.selmetec.youla.product.island.dependencies.IslandProductWriteInteractor
import com.selmetec.youla.product.island.dependencies.ProductAnalyticsIdsBoxMapper
import com.selmetec.youla.product.island.dependencies.ProductShareManager
import com.selmetec.youla.product.island.dependencies.ProductSimilarNativeAdAnalytics
import com.selmetec.youla.product.island.dependencies.ProductUserSuspectCheckInteractor
import com.selmetec.youla.product.island.dependencies.SafeDealInteractor
import com.selmetec.youla.product.island.di.IslandProductBuildersModule
import com.selmetec.youla.product.island.di.IslandProductInternalModule
import com.selmetec.youla.product.island.di.qualifier.ProductQualifier
import com.selmetec.youla.product.island.presentation.callback.ShareManagerCallback

import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Components that install this module also get every binding from the two included modules. If any
 * of them binds the same key as a method here, Dagger fails at compile time with a duplicate
 * binding error.
 */
@Module(includes = [IslandProductInternalModule::class, IslandProductBuildersModule::class])
abstract class IslandProductExternalModule {

    @Binds
    abstract fun bindIslandProductInteractor(interactor: IslandProductInteractorImpl): IslandProductInteractor

    @Binds
    abstract fun bindIslandProductExternalServiceEventDelegate(
        impl: IslandProductExternalServiceEventDelegateImpl
    ): IslandProductExternalServiceEventDelegate

    @Binds
    abstract fun bindIslandExternalAnalytics(actions: IslandProductExternalAnalyticsImpl): IslandProductExternalAnalytics

    @Binds
    abstract fun bindProductDeleteInteractor(interactor: IslandProductDeleteInteractorImpl): IslandProductDeleteInteractor

    @Binds
    abstract fun bindProductPublishInteractor(interactor: IslandProductPublishInteractorImpl): IslandProductPublishInteractor

    @Binds
    @ProductQualifier
    abstract fun bindProductShareManagerCallback(imp: ProductShareManagerCallback): ShareManagerCallback

    @Binds
    abstract fun bindIslandProductCallInteractor(impl: IslandProductCallInteractorImpl): IslandProductCallInteractor

    @Binds
    @ActivityScope
    abstract fun bindIslandProductExternalRouter(router: IslandProductExternalRouterImpl): IslandProductExternalRouter

    /**
     * Scoped like the router, so every consumer in the activity component shares one analytics
     * instance.
     */
    @Binds
    @ActivityScope
    abstract fun bindProductSimilarNativeAdAnalytics(
        impl: ProductSimilarNativeAdAnalyticsImpl
    ): ProductSimilarNativeAdAnalytics

    @Binds
    abstract fun bindSafeDealInteractor(
        interactor: SafeDealInteractorImpl
    ): SafeDealInteractor

    @Binds
    abstract fun bindProductDiscountInteractor(
        interactor: IslandProductDiscountInteractorImpl
    ): IslandProductDiscountInteractor

    @Binds
    abstract fun bindProductAnalyticsIdsBoxMapper(
        mapper: ProductAnalyticsIdsBoxMapperImpl
    ): ProductAnalyticsIdsBoxMapper

    @Binds
    abstract fun bindIslandProductWriteInteractor(
        impl: IslandProductProductWriteInteractorImpl
    ): IslandProductWriteInteractor

    @Binds
    abstract fun bindIslandProductRespondToVacancyInteractor(
        impl: IslandProductRespondToVacancyInteractorImpl
    ): IslandProductRespondToVacancyInteractor

    @Binds
    abstract fun bindProductUserSuspectCheckInteractor(
        impl: ProductUserSuspectCheckInteractorImpl
    ): ProductUserSuspectCheckInteractor

    companion object {
        @Provides
        @ActivityScope
        internal fun provideProductShareManager(
            factory: ProductShareManagerFactory
        ): ProductShareManager = factory.create()
    }
}
