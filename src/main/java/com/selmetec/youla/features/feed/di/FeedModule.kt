/*
 * Dagger bindings for home-feed product tiles: each qualifier (@Carousel, @MainQualifier,
 * @Subscriptions, @SavedSearchesQualifier) gets its own VhSettings, and each tile mapper takes the
 * VhSettings with the matching qualifier. All three tile mappers share the single @MainQualifier
 * favorite mapper, which itself uses the main VhSettings. Formatters, services and repositories
 * requested as plain parameters come from the included modules. None of these providers is scoped,
 * so Dagger calls the method again for every injection and each consumer gets a fresh instance.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.di.modules.AnalyticExternalModule
import com.selmetec.youla.di.modules.ManagerModule
import com.selmetec.youla.di.modules.RepositoriesModule
import com.selmetec.youla.di.modules.ServicesModule
import com.selmetec.youla.di.modules.UtilModule
import com.selmetec.youla.di.qualifier.Carousel
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.di.qualifier.feed.MainQualifier
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.favorites.api.FavoriteListRemapper
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.features.feed.data.CarouselService
import com.selmetec.youla.features.feed.domain.mapper.FavoriteFromProductEntityMapper
import com.selmetec.youla.features.feed.domain.mapper.ProductEntityMetaMapper
import com.selmetec.youla.features.feed.domain.mapper.ProductTileFromEntityMapperImpl
import com.selmetec.youla.saved_search.savedsearches.di.qualifier.SavedSearchesQualifier
import com.selmetec.youla.subscriptions.api.SubscriptionListRemapper
import com.selmetec.youla.subscriptions.api.SubscriptionService
import com.selmetec.youla.subscriptions.api.Subscriptions
import com.selmetec.youla.suggests.SuggestionInteractor
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.viewedproduct.data.ViewedProductChecker
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository
import com.selmetec.youla.viewedproduct.data.ViewedProductsFilter
import com.selmetec.youla.viewedproduct.domain.ViewedProductCheckInteractor
import dagger.Module
import dagger.Provides

/**
 * The included modules must supply every unqualified dependency below, such as Formatter,
 * CostFormatter, FavoriteService and ViewedProductRepository, or graph generation fails.
 */
@Module(
    includes = [
        ManagerModule::class,
        UtilModule::class,
        ServicesModule::class,
        RepositoriesModule::class,
        AnalyticExternalModule::class
    ]
)
/**
 * Has no state, so Dagger may call its provider methods in any order; only the qualifier
 * annotations tell apart the several VhSettings and ProductTileFromEntityMapper bindings.
 */
class FeedModule {

    /**
     * Uses the same "CONFIG_ID_HOME" id as the main settings; only the factory method differs
     * (getCarouselConfig rather than getConfig).
     */
    @Carousel
    @Provides
    fun provideCarouselVhSettings(
        vhFactory: VhSettingsFactory
    ) : VhSettings = vhFactory.getCarouselConfig("CONFIG_ID_HOME")

    @Carousel
    @Provides
    fun provideCarouselRepository(
        service: CarouselService,
        favoritesService: FavoriteService,
        subscriptionService: SubscriptionService,
        yExecutors: YExecutors,
        favoriteListRemapper: FavoriteListRemapper,
        subscriptionListRemapper: SubscriptionListRemapper,
        viewedProductRepository: ViewedProductRepository,
    ): CarouselRepository {
        // The constructor is called positionally, so this argument order must stay in step with
        // CarouselRepository's parameter order.
        return CarouselRepository(
            service,
            favoritesService,
            subscriptionService,
            yExecutors,
            favoriteListRemapper,
            subscriptionListRemapper,
            viewedProductRepository
        )
    }

    /**
     * Feeds the main tile mapper and the shared favorite mapper; changing it affects both main
     * tiles and the favorite mapping in every tile type.
     */
    @MainQualifier
    @Provides
    fun provideMainVhSettings(
        vhFactory: VhSettingsFactory
    ): VhSettings = vhFactory.getConfig("CONFIG_ID_HOME")

    @Carousel
    @Provides
    fun provideProductTileFromEntityCarouselMapper(
        typeFormatter: Formatter,
        costFormatter: CostFormatter,
        rp: ResourceProvider,
        metaMapper: ProductEntityMetaMapper,
        @Carousel vhSettings: VhSettings,
        @MainQualifier favMapper: FavoriteFromProductEntityMapper,
        viewedProductChecker: ViewedProductChecker,
    ): ProductTileFromEntityMapper = ProductTileFromEntityMapperImpl(
        typeFormatter,
        costFormatter,
        rp,
        metaMapper,
        vhSettings,
        favMapper,
        viewedProductChecker,
    )

    @MainQualifier
    @Provides
    fun provideFavoriteFromProductEntityMapper(
        favoritesService: FavoriteService,
        currentUserInfoProvider: CurrentUserInfoProvider,
        @MainQualifier vhSettings: VhSettings,
        formatter: Formatter
    ) : FavoriteFromProductEntityMapper = FavoriteFromProductEntityMapper(
        favoritesService,
        currentUserInfoProvider,
        vhSettings,
        formatter
    )

    @MainQualifier
    @Provides
    fun provideProductTileFromEntityMapper(
        typeFormatter: Formatter,
        costFormatter: CostFormatter,
        rp: ResourceProvider,
        metaMapper: ProductEntityMetaMapper,
        @MainQualifier vhSettings: VhSettings,
        @MainQualifier favMapper: FavoriteFromProductEntityMapper,
        viewedProductChecker: ViewedProductChecker,
    ) : ProductTileFromEntityMapper = ProductTileFromEntityMapperImpl(
        typeFormatter,
        costFormatter,
        rp,
        metaMapper,
        vhSettings,
        favMapper,
        viewedProductChecker,
    )

    /**
     * Built directly rather than through VhSettingsFactory, so only the AbConfigProvider and the
     * values below decide these settings.
     */
    @Subscriptions
    @Provides
    fun provideSubscriptionsVhSettings(abConfigProvider: AbConfigProvider) : VhSettings {
        // The first two flags are positional; bg comes from design_resources R while bottomMargin
        // comes from the app's own R class, so the two ids live in different resource packages.
        return VhSettings(
            abConfigProvider,
            false,
            false,
            bg = R.drawable.ripple_r8_accent_ui_foreground_ui_stroke,
            bottomMargin = com.selmetec.youla.R.dimen.half_one_margin,
            bottomMarginDimen = false
        )
    }

    @Subscriptions
    @Provides
    fun provideSubscriptionsProductTileFromEntityMapper(
        typeFormatter: Formatter,
        costFormatter: CostFormatter,
        rp: ResourceProvider,
        metaMapper: ProductEntityMetaMapper,
        @Subscriptions vhSettings: VhSettings,
        @MainQualifier favMapper: FavoriteFromProductEntityMapper,
        viewedProductChecker: ViewedProductChecker,
    ) : ProductTileFromEntityMapper = ProductTileFromEntityMapperImpl(
        typeFormatter,
        costFormatter,
        rp,
        metaMapper,
        vhSettings,
        favMapper,
        viewedProductChecker,
    )

    @SavedSearchesQualifier
    @Provides
    fun provideSavedSearchesVhSettings(abConfigProvider: AbConfigProvider) : VhSettings {
        // Same values as the subscriptions settings except isCarousel = true.
        return VhSettings(
            abConfigProvider,
            false,
            false,
            bg = R.drawable.ripple_r8_accent_ui_foreground_ui_stroke,
            bottomMargin = com.selmetec.youla.R.dimen.half_one_margin,
            bottomMarginDimen = false,
            isCarousel = true
        )
    }

    @Feed
    @Provides
    fun provideSearchSuggestionInteractor(suggestionInteractorProvider: SuggestionInteractor.Provider) : SuggestionInteractor {
        // The provider builds the interactor from a single flag, fixed to false here.
        return suggestionInteractorProvider.provide(false)
    }

    /**
     * Wraps a bound reference to isViewed, so every check runs on the injected interactor; this is
     * the checker each tile mapper above receives.
     */
    @Provides
    fun provideViewedProductChecker(viewedProductCheckInteractor: ViewedProductCheckInteractor) = ViewedProductChecker(viewedProductCheckInteractor::isViewed)

    /**
     * Wraps a bound reference to filterViewed on the injected interactor.
     */
    @Provides
    fun provideViewedProductsFilter(viewedProductCheckInteractor: ViewedProductCheckInteractor) = ViewedProductsFilter(viewedProductCheckInteractor::filterViewed)
}
