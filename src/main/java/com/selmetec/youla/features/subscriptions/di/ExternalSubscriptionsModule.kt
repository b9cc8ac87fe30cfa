/*
 * Wires the subscriptions feature into the Dagger graph by including SubscriptionsModule and
 * binding the dependency interfaces it needs to implementations in this app package.
 * Interface-to-class links are abstract @Binds methods. Objects that need constructor arguments
 * come from @Provides functions in the companion. The subscriptions group page size is read from
 * SettingsProvider each time the pagination delegate is provided.
 */
package com.selmetec.youla.features.subscriptions.di

import android.app.Application

import com.selmetec.youla.data.provider.CarouselRequestParamsDelegate
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.features.subscriptions.domain.DecrementSubscriptionGroupsCounterInteractorImpl
import com.selmetec.youla.features.subscriptions.domain.SubscriptionGroupsWithNewProductsProviderImpl
import com.selmetec.youla.features.subscriptions.domain.SubscriptionProductClickInteractor
import com.selmetec.youla.features.subscriptions.domain.SubscriptionServiceImpl
import com.selmetec.youla.features.subscriptions.presentation.ExternalSubscriptionsGroupRouterImpl
import com.selmetec.youla.presentation.delegate.BasePaginationDelegate
import com.selmetec.youla.subscriptions.api.SubscriptionService
import com.selmetec.youla.subscriptions.impl.dependencies.DecrementSubscriptionGroupsCounterInteractor
import com.selmetec.youla.subscriptions.impl.dependencies.ExternalSubscriptionsGroupRouter
import com.selmetec.youla.subscriptions.impl.dependencies.SubscriptionGroupsWithNewProductsProvider
import com.selmetec.youla.subscriptions.impl.dependencies.SubscriptionProductClickInteractorProvider
import com.selmetec.youla.subscriptions.impl.di.SubscriptionsModule
import com.selmetec.youla.subscriptions.impl.internal.data.SubscriptionsGroupPaginationDelegate

import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Including SubscriptionsModule means any component using this module also gets that module's
 * bindings, which rely on the interfaces bound below.
 */
@Module(includes = [SubscriptionsModule::class])
interface ExternalSubscriptionsModule {

    @Binds
    fun bindSubscriptionService(service: SubscriptionServiceImpl): SubscriptionService

    @Binds
    fun bindExternalSubscriptionsGroupRouter(impl: ExternalSubscriptionsGroupRouterImpl): ExternalSubscriptionsGroupRouter

    @Binds
    fun bindSubscriptionProductClickInteractor(impl: SubscriptionProductClickInteractor): SubscriptionProductClickInteractorProvider

    @Binds
    fun bindDecrementSubscriptionGroupsCounterInteractor(impl: DecrementSubscriptionGroupsCounterInteractorImpl): DecrementSubscriptionGroupsCounterInteractor

    companion object {
        @Provides
        fun provideSubscriptionsGroupPagination(
            settingsProvider: SettingsProvider,
            requestParamsDelegate: CarouselRequestParamsDelegate
        ): SubscriptionsGroupPaginationDelegate =
            SubscriptionsGroupPaginationDelegate(
                BasePaginationDelegate(settingsProvider.subscriptionsGroupPageSize),
                requestParamsDelegate
            )

        /**
         * Built by hand rather than bound, passing the Application straight to the implementation.
         */
        @Provides
        fun subscriptionGroupsWithNewProductsProvider(application: Application): SubscriptionGroupsWithNewProductsProvider =
            SubscriptionGroupsWithNewProductsProviderImpl(application)
    }
}
