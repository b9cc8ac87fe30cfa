/*
 * Supplies the objects the home feed is built from: view-holder settings, product tile and
 * favorite mappers, the main view model container, the carousel repository, native ad and rewarded
 * video view models, and the search suggestion interactor. Each method only constructs its result
 * from its parameters, so the surrounding graph decides the order of creation. VhSettings feeds
 * the tile and favorite mappers, and the favorite mapper feeds the tile mappers. One
 * NativeAdManagerFactory feeds both ad-related view models.
 */
package com.selmetec.youla.di.modules

import android.app.Application
import android.content.SharedPreferences

import com.selmetec.youla.R
import com.selmetec.youla.analitycs.ProductCardNativeAdAnalytics
import com.selmetec.youla.analitycs.RewardedVideoAnalytics
import com.selmetec.youla.bonuses.repository.BonusRepository
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.modules.feed.VhSettingsFactory
import com.selmetec.youla.feed.contract.EmojiRemover
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.feed.factory.MainViewModelContainer
import com.selmetec.youla.feed.mapper.FavoriteFromProductEntityMapper
import com.selmetec.youla.feed.mapper.FavoriteListRemapper
import com.selmetec.youla.feed.mapper.ProductEntityMetaMapper
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.feed.mapper.SubscriptionListRemapper
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.suggests.SuggestionRepository
import com.selmetec.youla.filters.domain.interactor.SuggestionInteractor
import com.selmetec.youla.filters.domain.mapper.SuggestionsMapper
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchivePopupViewModel
import com.selmetec.youla.interactor.product.GetChatByProductInteractor
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory
import com.selmetec.youla.nativead.placement.AdMobPlacementFactory
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.providers.MyUserInfoProvider
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.rewarded.RewardedVideoViewModel
import com.selmetec.youla.services.CarouselService
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.services.SubscriptionService
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.vm.CategorySearchVm
import com.selmetec.youla.vm.CountersVm
import com.selmetec.youla.vm.ProductListVm
import com.selmetec.youla.vm.ProductNativeAdViewModel

import javax.inject.Singleton

class FeedModule {

    /**
     * Home feed settings come from the factory's general config for the home id; the carousel
     * variant below uses the same id but reads the carousel-specific config.
     */
    fun provideMainVhSettings(vhFactory: VhSettingsFactory): VhSettings = vhFactory
            .getConfig("CONFIG_ID_HOME")

    fun provideCarouselVhSettings(vhFactory: VhSettingsFactory): VhSettings = vhFactory
            .getCarouselConfig("CONFIG_ID_HOME")

    /**
     * Singleton scope makes every consumer in the component share one container. The constructor
     * takes the chat interactor before the schedulers factory, the reverse of this parameter
     * order.
     */
    @Singleton
    fun provideVmContainer(
            p: ViewModelFactory<ProductListVm>,
            countersVmFactory: ViewModelFactory<CountersVm>,
            categorySearchVmFactory: ViewModelFactory<CategorySearchVm>,
            groupUnarchiveVmFactory: ViewModelFactory<GroupUnarchivePopupViewModel>,
            schedulersFactory: SchedulersFactory,
            getChatByProductInteractor: GetChatByProductInteractor
    ) = MainViewModelContainer(p, countersVmFactory, categorySearchVmFactory, groupUnarchiveVmFactory, getChatByProductInteractor, schedulersFactory)

    /**
     * This and the next two providers have identical bodies and build the same mapper type, so
     * resulting mappers differ only in which VhSettings and favorite mapper the graph injects for
     * each.
     */
    fun provideProductTileFromEntityCarouselMapper(
            typeFormatter: Formatter,
            costFormatter: CostFormatter,
            rp: ResourceProvider,
            metaMapper: ProductEntityMetaMapper,
            vhSettings: VhSettings,
            favMapper: FavoriteFromProductEntityMapper,
    ) = ProductTileFromEntityMapper(typeFormatter, costFormatter, rp, metaMapper, vhSettings, favMapper)

    fun provideProductTileFromEntityMapper(
            typeFormatter: Formatter,
            costFormatter: CostFormatter,
            rp: ResourceProvider,
            metaMapper: ProductEntityMetaMapper,
            vhSettings: VhSettings,
            favMapper: FavoriteFromProductEntityMapper
    ) = ProductTileFromEntityMapper(typeFormatter, costFormatter, rp, metaMapper, vhSettings, favMapper)

    fun provideSubscriptionsProductTileFromEntityMapper(
            typeFormatter: Formatter,
            costFormatter: CostFormatter,
            rp: ResourceProvider,
            metaMapper: ProductEntityMetaMapper,
            vhSettings: VhSettings,
            favMapper: FavoriteFromProductEntityMapper
    ) = ProductTileFromEntityMapper(typeFormatter, costFormatter, rp, metaMapper, vhSettings, favMapper)

    /**
     * Built from the favorites service and account manager together with VhSettings and a
     * formatter; the tile mapper providers above receive it as favMapper.
     */
    fun provideFavoriteFromProductEntityMapper(
            favoritesService: FavoritesService,
            accountManager: YAccountManager,
            vhSettings: VhSettings,
            formatter: Formatter
    ) = FavoriteFromProductEntityMapper(favoritesService, accountManager, vhSettings, formatter)

    /**
     * Subscription settings are built directly instead of through the factory: promotion
     * parameters, the on-sale flag and product images are off, and the action button takes its
     * background drawable and size from resources.
     */
    fun provideSubscriptionsVhSettings(abConfigProvider: AbConfigProvider) = VhSettings(
            abConfigProvider,
            withPromotionParams = false,
            onSale = false,
            actionBtnBackground = R.drawable.white_rounded_with_stroke_8,
            actionBtnSize = R.dimen.half_one_margin,
            showProductImages = false
    )

    /**
     * Carousel data combines the carousel, favorites and subscription services with their list
     * remappers and YExecutors, passed through in parameter order.
     */
    fun provideCarouselRepository(
            service: CarouselService,
            favoritesService: FavoritesService,
            subscriptionService: SubscriptionService,
            yExecutors: YExecutors,
            favoriteListRemapper: FavoriteListRemapper,
            subscriptionListRemapper: SubscriptionListRemapper
    ) = CarouselRepository(
            service,
            favoritesService,
            subscriptionService,
            yExecutors,
            favoriteListRemapper,
            subscriptionListRemapper
    )

    /**
     * The view model constructor takes the ad manager factory first and analytics second, opposite
     * to these parameters.
     */
    fun provideProductNativeAdViewModel(analytics: ProductCardNativeAdAnalytics, nativeAdManagerFactory: NativeAdManagerFactory) =
            ProductNativeAdViewModel(nativeAdManagerFactory, analytics)

    /**
     * Singleton scope keeps one ad manager factory, which the native ad and rewarded video
     * providers in this file share. Named arguments make parameter order irrelevant, and the
     * Application, not an activity, is its context.
     */
    @Singleton
    fun provideNativeAdRepositoryFactory(
            app: Application, rxFilterManager: RxFilterManager,
            sp: SharedPreferences,
            abConfigProvider: AbConfigProvider,
            adMobPlacementFactory: AdMobPlacementFactory,
            userInfoProvider: MyUserInfoProvider
    ): NativeAdManagerFactory = NativeAdManagerFactory(
            context = app,
            filterManager = rxFilterManager,
            sp = sp,
            userInfoProvider = userInfoProvider,
            abConfigProvider = abConfigProvider,
            adMobPlacementFactory = adMobPlacementFactory
    )


    /**
     * Schedulers go second to the constructor, ahead of the resource provider and bonus
     * repository, unlike the parameter order.
     */
    fun provideRewardedVideoViewModel(
            nativeAdManagerFactory: NativeAdManagerFactory,
            resourceProvider: ResourceProvider,
            bonusRepository: BonusRepository,
            schedulersFactory: SchedulersFactory,
            analytics: RewardedVideoAnalytics
    ) = RewardedVideoViewModel(
            nativeAdManagerFactory,
            schedulersFactory,
            resourceProvider,
            bonusRepository,
            analytics
    )

    fun provideSearchSuggestionInteractor(
            repository: SuggestionRepository,
            mapper: SuggestionsMapper,
            emojiRemover: EmojiRemover
    ): SuggestionInteractor {
        // The interactor takes the emoji remover before the mapper, the reverse of the parameter
        // order.
        return SuggestionInteractor(repository, emojiRemover, mapper)
    }
}
