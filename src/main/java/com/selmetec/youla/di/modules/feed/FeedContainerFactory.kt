/*
 * Assembles FeedContainer objects: each provide call pairs a caller-supplied IFeedModule and
 * KeyConfig with the dependencies injected into this factory. VhSettingsFactory arrives as a plain
 * instance, while every other dependency arrives wrapped in a javax.inject Provider. This code
 * never calls get() on any of them; the wrappers are handed on as they are, so FeedContainer
 * decides when each dependency is actually obtained. Because the factory keeps these wrappers in
 * fields, every container it builds receives the very same Provider and VhSettingsFactory objects,
 * and only the module and key config differ between containers.
 */
package com.selmetec.youla.di.modules.feed

import android.content.ContentResolver

import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analitycs.SearchAnalytics
import com.selmetec.youla.analitycs.holder.LoadingTimeHolder
import com.selmetec.youla.analitycs.holder.OffsetMapHolder
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.api.FeedApi
import com.selmetec.youla.feed.contract.EmojiRemover
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.feed.impl.AnalyticsFactory
import com.selmetec.youla.feed.impl.PromotedIdsMapHolder
import com.selmetec.youla.feed.mapper.FavoriteListRemapper
import com.selmetec.youla.feed.mapper.SubscriptionListRemapper
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.interactor.SubscribeInteractor
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.providers.MyTargetParamsProvider
import com.selmetec.youla.performance.FeedLoadingTracker
import com.selmetec.youla.performance.GQLTracker
import com.selmetec.youla.performance.PerformanceManager
import com.selmetec.youla.performance.SFullTracker
import com.selmetec.youla.providers.MyUserInfoProvider
import com.selmetec.youla.recognition.analytics.RecognitionAnalytics
import com.selmetec.youla.services.CarouselService
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.services.SubscriptionService
import com.selmetec.youla.stories.StoriesRepository
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.timber.ErrorReportHolder

import javax.inject.Inject
import javax.inject.Provider

/**
 * Built by constructor injection. Because the parameters are Provider wrappers, the graph can
 * supply this factory without first constructing the objects behind them. The parameter order here
 * has no effect on injection. However, the same dependencies are forwarded positionally in
 * provide, so adding or removing one means changing this list, the argument list in provide and
 * FeedContainer's constructor together.
 */
class FeedContainerFactory @Inject constructor (
    private val vhSettingsFactory: VhSettingsFactory,
    private val perfMan: Provider<PerformanceManager>,
    private val yExecutors: Provider<YExecutors>,
    private val loadTimeHolder: Provider<LoadingTimeHolder>,
    private val feedLoadingTracker: Provider<FeedLoadingTracker>,
    private val feedApi: Provider<FeedApi>,
    private val settingsProvider: Provider<SettingsProvider>,
    private val searchAnalytics: Provider<SearchAnalytics>,
    private val gqlTracker: Provider<GQLTracker>,
    private val nativeAdManagerFactory: Provider<NativeAdManagerFactory>,
    private val rxFilterManager: Provider<RxFilterManager>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val formatter: Provider<Formatter>,
    private val favoritesService: Provider<FavoritesService>,
    private val myUserInfoProvider: Provider<MyUserInfoProvider>,
    private val yAccountManager: Provider<YAccountManager>,
    private val yAdapterItemFactory: Provider<YAdapterItemFactory>,
    private val contentResolver: Provider<ContentResolver>,
    private val carouselService: Provider<CarouselService>,
    private val subscriptionService: Provider<SubscriptionService>,
    private val favoriteListRemapper: Provider<FavoriteListRemapper>,
    private val subscriptionListRemapper: Provider<SubscriptionListRemapper>,
    private val promotedIdsMapHolder: Provider<PromotedIdsMapHolder>,
    private val myTargetParamsProvider: Provider<MyTargetParamsProvider>,
    private val emojiRemover: Provider<EmojiRemover>,
    private val pixelEngine: Provider<PixelEngine>,
    private val storiesRepository: Provider<StoriesRepository>,
    private val offsetMapHolder: Provider<OffsetMapHolder>,
    private val searchIdHolder: Provider<SearchIdHolder>,
    private val schedulersFactory: Provider<SchedulersFactory>,
    private val analyticsFactory: Provider<AnalyticsFactory>,
    private val sFullTracker: Provider<SFullTracker>,
    private val subscribeInteractor: Provider<SubscribeInteractor>,
    private val abConfigProvider: Provider<AbConfigProvider>,
    private val recognitionAnalytics: Provider<RecognitionAnalytics>,
    private val filterParamsMapper: Provider<FilterParamsMapper>,
    private val errorReportHolder: Provider<ErrorReportHolder>
    ) {
    // Returns a new FeedContainer on every call, with the return type inferred from the expression
    // body. Arguments are positional: module and keyConfig come first, then the injected fields in
    // the order declared above. For example, calling provide twice with two different IFeedModule
    // implementations yields two containers that differ in module and key config but hold the same
    // Provider objects. Whether they also share actual dependency instances then depends on how
    // those Providers are scoped.
    fun provide(module : IFeedModule, keyConfig: KeyConfig) = FeedContainer(
        module,
        keyConfig,
        vhSettingsFactory,
        perfMan,
        yExecutors,
        loadTimeHolder,
        feedLoadingTracker,
        feedApi,
        settingsProvider,
        searchAnalytics,
        gqlTracker,
        nativeAdManagerFactory,
        rxFilterManager,
        resourceProvider,
        formatter,
        favoritesService,
        myUserInfoProvider,
        yAccountManager,
        yAdapterItemFactory,
        contentResolver,
        carouselService,
        subscriptionService,
        favoriteListRemapper,
        subscriptionListRemapper,
        promotedIdsMapHolder,
        myTargetParamsProvider,
        emojiRemover,
        pixelEngine,
        storiesRepository,
        offsetMapHolder,
        searchIdHolder,
        schedulersFactory,
        analyticsFactory,
        sFullTracker,
        subscribeInteractor,
        abConfigProvider,
        recognitionAnalytics,
        filterParamsMapper,
        errorReportHolder
    )
}
