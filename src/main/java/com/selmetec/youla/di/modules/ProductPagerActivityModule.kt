/*
 * Assembles the product pager screen's dependencies: two entity mappers, their carousel settings,
 * the activity seen as a YActivity, and the ProductPageManager that uses them. Dependencies flow
 * one way. provideCarouselVhSettings produces the VhSettings type that both mappers accept.
 * provideFavoriteFromProductEntityMapper produces the mapper that
 * provideProductTileFromEntityMapper accepts. That tile mapper and provideActivity's result are
 * both arguments of provideProductPageManager. The module holds no state and each call builds a
 * new object, so objects must be built in this dependency order.
 */
package com.selmetec.youla.di.modules

import android.content.ContentResolver

import com.selmetec.youla.R
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.activities.product.ProductPageManager
import com.selmetec.youla.activities.product.ProductPagerActivity
import com.selmetec.youla.analitycs.FirePromoAnalytics
import com.selmetec.youla.analitycs.ProductCreateSimilarAnalytics
import com.selmetec.youla.categories.impl.dependencies.PublishProductAnalytics
import com.selmetec.youla.subscriptions.impl.analytics.SubscribeAnalyticsImpl
import com.selmetec.youla.analitycs.YTracker
import com.selmetec.youla.features.social.VKApi
import com.selmetec.youla.app_alert.AppAlertManager
import com.selmetec.youla.credit_button.CreditButtonViewModel
import com.selmetec.youla.delivery.DeliveryViewModel
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.feed.mapper.FavoriteFromProductEntityMapper
import com.selmetec.youla.feed.mapper.ProductEntityMetaMapper
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.interactor.CategoryInteractor
import com.selmetec.youla.interactor.OrderInteractor
import com.selmetec.youla.interactor.product.GetChatByProductInteractor
import com.selmetec.youla.subscriptions.impl.internal.domain.SubscribeInteractorImpl
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.p2p.analytics.P2pAnalytics
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate
import com.selmetec.youla.performance.ProductPageTracker
import com.selmetec.youla.product.ProductsRepository
import com.selmetec.youla.repository.ResetCountersRepository
import com.selmetec.youla.repository.SimilarsRepository
import com.selmetec.youla.repository.categoryconfig.CategoryConfigRepository
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.services.OrderApi
import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.favorites.api.FavoriteManager
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.LoadDateManager
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.support.SupportLinkProvider
import com.selmetec.youla.vm.ProductNativeAdViewModel

import ru.am.entry.AM

class ProductPagerActivityModule {

    /**
     * Needs the favourite mapper and VhSettings to exist first. The arguments go to the
     * constructor in exactly the order they are declared.
     */
    fun provideProductTileFromEntityMapper(
        typeFormatter: Formatter,
        costFormatter: CostFormatter,
        rp: ResourceProvider,
        metaMapper: ProductEntityMetaMapper,
        vhSettings: VhSettings,
        favMapper: FavoriteFromProductEntityMapper
    ): ProductTileFromEntityMapper {
        return ProductTileFromEntityMapper(
            typeFormatter,
            costFormatter,
            rp,
            metaMapper,
            vhSettings,
            favMapper
        )
    }

    /**
     * Combines the favourites service and account manager with the same VhSettings and Formatter
     * types that the tile mapper takes.
     */
    fun provideFavoriteFromProductEntityMapper(
        favoritesService: FavoritesService,
        accountManager: YAccountManager,
        vhSettings: VhSettings,
        formatter: Formatter
    ): FavoriteFromProductEntityMapper {
        return FavoriteFromProductEntityMapper(
            favoritesService,
            accountManager,
            vhSettings,
            formatter
        )
    }

    /**
     * Returns fixed carousel settings. The three flags are all false, the background is the
     * white_rounded_with_stroke_8 drawable and the horizontal image margin is the empty_margin
     * dimension; only abConfigProvider comes from the input. Changing any value here changes it
     * for every consumer that receives this VhSettings.
     */
    fun provideCarouselVhSettings(abConfigProvider: AbConfigProvider): VhSettings {
        return VhSettings(
            abConfigProvider = abConfigProvider,
            setArrowInStartInCTA = false,
            setTagInStartOfStartColumn = false,
            backgroundIcon = R.drawable.white_rounded_with_stroke_8,
            imageMarginHorizontal = R.dimen.empty_margin,
            showOnlineInCTA = false
        )
    }

    /**
     * Gathers every collaborator of ProductPageManager and forwards them by position. The activity
     * comes from provideActivity and the tile mapper from provideProductTileFromEntityMapper. The
     * subscription interactor and subscription analytics are requested as concrete Impl classes.
     * The three ViewModelFactory parameters differ only in their type argument.
     */
    fun provideProductPageManager(
        activity: YActivity,
        tracker: YTracker,
        vasFlowInteractor: VasFlowInteractor,
        limitsFlowInteractor: LimitsFlowInteractor,
        publishProductAnalytics: PublishProductAnalytics,
        appAlertConfig: AppAlertManager,
        imageLoader: ImageLoader,
        userService: UserService,
        requestManager: YRequestManager,
        abConfigProvider: AbConfigProvider,
        executors: YExecutors,
        accountManager: YAccountManager,
        categoryConfigRepository: CategoryConfigRepository,
        appRouter: YAppRouter,
        subscribeInteractor: SubscribeInteractorImpl,
        subscribeAnalytics: SubscribeAnalyticsImpl,
        nativeAdViewModelFactory: ViewModelFactory<ProductNativeAdViewModel>,
        deliveryViewModel: ViewModelFactory<DeliveryViewModel>,
        creditButtonViewModelViewModelFactory: ViewModelFactory<CreditButtonViewModel>,
        vkApi: VKApi,
        schedulersFactory: SchedulersFactory,
        orderApi: OrderApi,
        p2pAnalytics: P2pAnalytics,
        p2pAnalyticsDelegate: P2pAnalyticsDelegate,
        firePromoAnalytics: FirePromoAnalytics,
        pageTracker: ProductPageTracker,
        mapper: ProductTileFromEntityMapper,
        similarsRepository: SimilarsRepository,
        resetCountersRepository: ResetCountersRepository,
        getChatByProductInteractor: GetChatByProductInteractor,
        orderInteractor: OrderInteractor,
        productsRepository: ProductsRepository,
        favoriteManager: FavoriteManager,
        supportLinkProvider: SupportLinkProvider,
        contentResolver: ContentResolver,
        categoryInteractor: CategoryInteractor,
        loadDateManager: LoadDateManager,
        am: AM,
        productCreateSimilarAnalytics: ProductCreateSimilarAnalytics
    ): ProductPageManager {
        // The argument order differs from the parameter list in three places: similarsRepository
        // comes before mapper, orderInteractor before getChatByProductInteractor, and
        // loadDateManager before categoryInteractor. Each swapped pair has distinct types, so the
        // compiler rejects a mismatch. Any edit must follow the constructor's order, not this
        // method's.
        return ProductPageManager(
            activity,
            tracker,
            vasFlowInteractor,
            limitsFlowInteractor,
            publishProductAnalytics,
            appAlertConfig,
            imageLoader,
            userService,
            requestManager,
            abConfigProvider,
            executors,
            accountManager,
            categoryConfigRepository,
            appRouter,
            subscribeInteractor,
            subscribeAnalytics,
            nativeAdViewModelFactory,
            deliveryViewModel,
            creditButtonViewModelViewModelFactory,
            vkApi,
            schedulersFactory,
            orderApi,
            p2pAnalytics,
            p2pAnalyticsDelegate,
            firePromoAnalytics,
            pageTracker,
            similarsRepository,
            mapper,
            resetCountersRepository,
            orderInteractor,
            getChatByProductInteractor,
            productsRepository,
            favoriteManager,
            supportLinkProvider,
            contentResolver,
            loadDateManager,
            categoryInteractor,
            am,
            productCreateSimilarAnalytics
        )
    }

    /**
     * Returns the same ProductPagerActivity object, upcast to YActivity, so ProductPageManager
     * works against the base activity type.
     */
    fun provideActivity(productPagerActivity: ProductPagerActivity): YActivity {
        return productPagerActivity
    }
}
