/*
 * Supplies Dagger with the subscriptions-group pagination delegate and the subscription
 * repository. The module only wires together dependencies that Dagger resolves elsewhere, and it
 * holds no state of its own.
 */
package com.selmetec.youla.di.modules

import android.content.ContentResolver
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.interactor.subscriptions.SubscriptionsGroupPaginationDelegate
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.pagination.BasePaginationDelegate
import com.selmetec.youla.repository.CarouselRequestParamsDelegate
import com.selmetec.youla.repository.subscription.SubscriptionEntityMapper
import com.selmetec.youla.repository.subscription.SubscriptionRepository
import com.selmetec.youla.repository.subscription.SubscriptionRepositoryImpl
import com.selmetec.youla.repository.subscription.SubscriptionService
import com.selmetec.youla.utils.YExecutors
import dagger.Module
import dagger.Provides

@Module
object SubscriptionsGroupModule {

    @JvmStatic
    @Provides
    fun provideSubscriptionsGroupPagination(settingsProvider: SettingsProvider, requestParamsDelegate: CarouselRequestParamsDelegate): SubscriptionsGroupPaginationDelegate =
        SubscriptionsGroupPaginationDelegate(
            BasePaginationDelegate(settingsProvider.subscriptionsGroupPageSize),
            requestParamsDelegate
        )

    /**
     * Binds the SubscriptionRepository interface to SubscriptionRepositoryImpl. The method has no
     * scope annotation, so each injection receives a fresh repository.
     */
    @JvmStatic
    @Provides
    fun provideSubscriptionsGroupRepository(
        requestManager: YRequestManager,
        executors: YExecutors,
        contentResolver: ContentResolver,
        subscriptionService: SubscriptionService,
        subscriptionEntityMapper: SubscriptionEntityMapper
    ): SubscriptionRepository =
        SubscriptionRepositoryImpl(requestManager, executors, contentResolver, subscriptionService, subscriptionEntityMapper)
}
