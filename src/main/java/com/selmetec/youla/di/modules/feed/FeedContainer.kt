/*
 * Assembles the objects one feed screen needs, keyed by a single KeyConfig, and builds its HomeVM
 * from them. Most dependencies arrive as javax.inject.Provider values, so nothing is resolved
 * until get() is called, and in this class that happens only inside createHomeVm. Pieces that
 * depend on the particular feed come from the IFeedModule, which receives this container in every
 * call and can therefore draw on any of its public providers. View-holder settings are looked up
 * through the private factory using the config id from keyConfig. The class keeps no state beyond
 * its constructor arguments.
 */
package com.selmetec.youla.di.modules.feed

import android.content.ContentResolver

import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analitycs.SearchAnalytics
import com.selmetec.youla.analitycs.holder.LoadingTimeHolder
import com.selmetec.youla.analitycs.holder.OffsetMapHolder
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.api.FeedApi
import com.selmetec.youla.di.modules.Container
import com.selmetec.youla.features.feed.presentation.HomeVM
import com.selmetec.youla.feed.contract.EmojiRemover
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.feed.contract.VhSettings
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

import javax.inject.Provider

/**
 * Dependency container for a feed identified by [keyConfig].
 */
class FeedContainer(
        val module: IFeedModule,
        val keyConfig: KeyConfig,
        private val vhSettingsFactory: VhSettingsFactory,
        val perfMan: Provider<PerformanceManager>,
        val yExecutors: Provider<YExecutors>,
        val loadTimeHolder: Provider<LoadingTimeHolder>,
        val flT: Provider<FeedLoadingTracker>,
        val feedApi: Provider<FeedApi>,
        val settingsProvider: Provider<SettingsProvider>,
        val searchAnalytics: Provider<SearchAnalytics>,
        val gqlTracker: Provider<GQLTracker>,
        val nativeAdManagerFactory: Provider<NativeAdManagerFactory>,
        val rxFilterManager: Provider<RxFilterManager>,
        val resourceProvider: Provider<ResourceProvider>,
        val formatter: Provider<Formatter>,
        val favoritesService: Provider<FavoritesService>,
        val myUserInfoProvider: Provider<MyUserInfoProvider>,
        val yAccountManager: Provider<YAccountManager>,
        val yAdapterItemFactory: Provider<YAdapterItemFactory>,
        val contentResolver: Provider<ContentResolver>,
        val carouselService: Provider<CarouselService>,
        val subscriptionService: Provider<SubscriptionService>,
        val favoriteListRemapper: Provider<FavoriteListRemapper>,
        val subscriptionListRemapper: Provider<SubscriptionListRemapper>,
        val promotedIdsMapHolder: Provider<PromotedIdsMapHolder>,
        val myTargetParamsProvider: Provider<MyTargetParamsProvider>,
        val emojiRemover: Provider<EmojiRemover>,
        val pixelEngine: Provider<PixelEngine>,
        val storiesRepository: Provider<StoriesRepository>,
        val offsetMapHolder: Provider<OffsetMapHolder>,
        val searchIdHolder: Provider<SearchIdHolder>,
        val schedulersFactory: Provider<SchedulersFactory>,
        val analyticsFactory: Provider<AnalyticsFactory>,
        private val sFullTracker: Provider<SFullTracker>,
        private val subscribeInteractor: Provider<SubscribeInteractor>,
        val abConfigProvider: Provider<AbConfigProvider>,
        private val recognitionAnalytics: Provider<RecognitionAnalytics>,
        val filterParamsMapper: Provider<FilterParamsMapper>,
        val errorReportHolder: Provider<ErrorReportHolder>
): Container() {
    // A custom getter with no backing field, so every read calls vhSettingsFactory.getConfig again
    // with keyConfig.configId. This class does not cache the result, and whether two reads return
    // the same object depends on the factory.
    val feedVhSettings: VhSettings
        get() = vhSettingsFactory.getConfig(keyConfig.configId)

    // Uses the same configId as feedVhSettings but asks the factory's carousel lookup, so the feed
    // and its carousels can be given different settings for one key. Like feedVhSettings, it is
    // recomputed on each read.
    val carouselVhSettings: VhSettings
        get() = vhSettingsFactory.getCarouselConfig(keyConfig.configId)

    // ****************************** viewModels ***************************************************

    fun createHomeVm(): HomeVM {
        // The flowable provider is fetched once and kept in a local so that advertHidden,
        // refreshChange and emptyItems below are all read from the same object. Calling the module
        // three times instead would leave it up to the module whether the three streams share a
        // source. Passing this lets the module pull its own needs from this container's providers.
        val provider = module.provideFlowableProvider(this)
        // Arguments are matched to the HomeVM constructor by position, so this order must follow
        // that constructor exactly. Each Provider.get() and each module.provide call runs anew
        // every time createHomeVm is called, so two view models share an instance only if the
        // provider or module hands back the same one. From the data-change publisher only
        // feedChanges is passed on, and from the flowable provider only its three streams.
        return HomeVM(
                module.provideBackgroundUpdateManager(this),
                module.provideDataChangePublisher(this).feedChanges,
                yExecutors.get(),
                analyticsFactory.get(),
                keyConfig,
                module.provideLoadingInteractor(this),
                provider.advertHidden,
                provider.refreshChange,
                module.provideAllowComposeStrategy(this),
                yAccountManager.get(),
                searchIdHolder.get(),
                module.provideCarouselRepository(this),
                provider.emptyItems,
                sFullTracker.get(),
                module.providePage(this),
                module.provideProductClickInteractor(this),
                module.provideFavoriteClickInteractor(this),
                subscribeInteractor.get(),
                flT.get(),
                module.provideAdTracker(this),
                nativeAdManagerFactory.get(),
                rxFilterManager.get(),
                settingsProvider.get(),
                abConfigProvider.get(),
                module.provideSearchIdProvider(this),
                resourceProvider.get(),
                recognitionAnalytics.get())
    }

}
