/*
 * Assembles the product details screen's reducer-driven Store and the objects around it for one
 * activity-scoped component. One ActionsInitializer and two NewsSideEffect instances are each
 * created once and shared. The initializer is passed to the store and also exposes the Actions
 * object. The news side effects are registered with the store and also expose their news as
 * Flowables built for ProductRouterAction and ProductViewAction. provideStore reads the product
 * entity and its source from the activity's intent, derives the initial state, and wires in
 * fourteen side effects and the reducer. Native ad managers are fetched from a provider by
 * placement key and then removed from it.
 */
package com.selmetec.youla.features.product.details.di

import android.os.Build

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate
import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegateFactory
import com.selmetec.youla.adverts.api.domain.NativeAdManager
import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.product.di.qualifier.ProductNativeAdAnalyticsDelegate
import com.selmetec.youla.product.di.qualifier.ProductNativeAdManager
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.features.product.details.domain.ProductReducer
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductRouterAction
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction
import com.selmetec.youla.features.product.details.domain.island.IslandProductsCachedRepositoryImpl
import com.selmetec.youla.features.product.details.domain.side_effect.ProductAutoBoostSideEffect
import com.selmetec.youla.features.product.details.domain.side_effect.ProductAutoRenewalSideEffect
import com.selmetec.youla.features.product.details.domain.side_effect.ProductCreditButtonSideEffect
import com.selmetec.youla.features.product.details.domain.side_effect.ProductDefaultSideEffect
import com.selmetec.youla.features.product.details.domain.side_effect.ProductDeliverySideEffect
import com.selmetec.youla.features.product.details.domain.side_effect.ProductNativeAdSideEffect
import com.selmetec.youla.features.product.details.domain.side_effect.ProductPromotionButtonSideEffect
import com.selmetec.youla.features.product.details.domain.side_effect.ProductPromotionDiscountSideEffect
import com.selmetec.youla.features.product.details.domain.side_effect.ProductPromotionsSideEffect
import com.selmetec.youla.features.product.details.domain.side_effect.ProductServiceRequestSideEffect
import com.selmetec.youla.features.product.details.domain.side_effect.ProductShareSideEffect
import com.selmetec.youla.features.product.details.domain.side_effect.ProductSimilarNativeAdSideEffect
import com.selmetec.youla.features.product.details.presentation.PortfolioProductViewModelFactory
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModel
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository
import com.selmetec.youla.product.island.di.qualifier.ProductSimilarNativeAdManager
import com.selmetec.youla.utils.CostFormatter

import dagger.Module
import dagger.Provides

import selletor.reduktor.core.Actions
import selletor.reduktor.core.Logger
import selletor.reduktor.core.common.ActionsInitializer
import selletor.reduktor.rxjava2.Store
import selletor.reduktor.rxjava2.common.NewsSideEffect

import io.reactivex.Flowable

import timber.log.Timber

@Module
class ProductModule {

    /**
     * The stream comes from the same scoped NewsSideEffect instance that provideStore registers.
     * Consumers of Flowable<ProductRouterAction> therefore read from the side effect the store
     * actually runs.
     */
    @Provides
    @ActivityScope
    fun provideProductRouterActionsFlowable(productRouterNewsSideEffect: NewsSideEffect<ProductAction, ProductState, ProductRouterAction>): Flowable<ProductRouterAction> =
        productRouterNewsSideEffect.news

    @Provides
    @ActivityScope
    fun provideProductViewActionsFlowable(productViewNewsSideEffect: NewsSideEffect<ProductAction, ProductState, ProductViewAction>): Flowable<ProductViewAction> =
        productViewNewsSideEffect.news

    /**
     * Actions and the store both come from the one scoped initializer. Without that shared
     * instance, actions taken here would belong to an initializer the store never sees.
     */
    @Provides
    @ActivityScope
    fun provideProductActions(productActionsInitializer: ActionsInitializer<ProductAction, ProductState>): Actions<ProductAction> =
        productActionsInitializer.actions

    /**
     * Scoping is what makes the initializer shared. Unscoped, provideProductActions and
     * provideStore would each receive a separate instance.
     */
    @Provides
    @ActivityScope
    fun provideProductActionsInitializer(): ActionsInitializer<ProductAction, ProductState> =
        ActionsInitializer()

    @Provides
    @ActivityScope
    fun provideProductRouterNewsSideEffect(): NewsSideEffect<ProductAction, ProductState, ProductRouterAction> =
        NewsSideEffect(ProductRouterAction::class.java)

    @Provides
    @ActivityScope
    fun provideProductViewNewsSideEffect(): NewsSideEffect<ProductAction, ProductState, ProductViewAction> =
        NewsSideEffect(ProductViewAction::class.java)

    @Provides
    @ActivityScope
    fun provideStore(
        productActionsInitializer: ActionsInitializer<ProductAction, ProductState>,
        costFormatter: CostFormatter,
        productRouterNewsSideEffect: NewsSideEffect<ProductAction, ProductState, ProductRouterAction>,
        productViewNewsSideEffect: NewsSideEffect<ProductAction, ProductState, ProductViewAction>,
        productAutoBoostSideEffect: ProductAutoBoostSideEffect,
        productAutoRenewalSideEffect: ProductAutoRenewalSideEffect,
        productCreditButtonSideEffect: ProductCreditButtonSideEffect,
        productDefaultSideEffect: ProductDefaultSideEffect,
        productDeliverySideEffect: ProductDeliverySideEffect,
        productNativeAdSideEffect: ProductNativeAdSideEffect,
        productPromotionDiscountSideEffect: ProductPromotionDiscountSideEffect,
        productPromotionButtonSideEffect: ProductPromotionButtonSideEffect,
        productPromotionsSideEffect: ProductPromotionsSideEffect,
        productServiceRequestSideEffect: ProductServiceRequestSideEffect,
        productShareSideEffect: ProductShareSideEffect,
        productSimilarNativeAdSideEffect: ProductSimilarNativeAdSideEffect,
        productPagerActivity: ProductPagerActivity,
        productReducer: ProductReducer,
        currentUserInfoProvider: CurrentUserInfoProvider
    ): Store<ProductAction, ProductState> {
        // The product entity is mandatory. If the intent lacks "y_extra_key_product_entity", the
        // !! throws NullPointerException and the store cannot be created.
        val entity =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                productPagerActivity.intent.getParcelableExtra(
                    "y_extra_key_product_entity",
                    ProductEntity::class.java
                )!!
            } else {
                @Suppress("DEPRECATION")
                productPagerActivity.intent.getParcelableExtra<ProductEntity>("y_extra_key_product_entity")!!
            }
        // A missing source extra is not fatal: it falls back to a Source built with
        // Screen.DEFAULT. This read uses the untyped overload on every API level.
        val source = productPagerActivity.intent.getParcelableExtra<Source>("y_extra_key_source") ?: Source(
            Source.Screen.DEFAULT
        )
        // Ownership is decided once here from entity.ownerId and goes into the initial state
        // together with the entity id.
        val isCurrentUser = currentUserInfoProvider.isCurrentUser(entity.ownerId)
        // InitialData holds the entity's name and a display price formatted from both price and
        // priceText.
        val initialData = ProductState.InitialData(
            entity.name,
            costFormatter.priceFormatter.format(entity.price, entity.priceText)
        )

        // All fourteen side effects go to the store, including the two news side effects exposed
        // as Flowables above. The logger prefixes each message with "Product | " and writes it to
        // Timber at debug level.
        return Store(
            initialState = ProductState(
                isCurrentUser,
                initialData,
                source,
                entity.id
            ),
            initializers = listOf(productActionsInitializer),
            sideEffects = listOf(
                productAutoBoostSideEffect,
                productAutoRenewalSideEffect,
                productCreditButtonSideEffect,
                productDefaultSideEffect,
                productDeliverySideEffect,
                productNativeAdSideEffect,
                productPromotionDiscountSideEffect,
                productPromotionButtonSideEffect,
                productPromotionsSideEffect,
                productRouterNewsSideEffect,
                productServiceRequestSideEffect,
                productShareSideEffect,
                productSimilarNativeAdSideEffect,
                productViewNewsSideEffect
            ),
            logger = Logger { Timber.d("Product | $it") },
            reducer = productReducer
        )
    }

    @Provides
    @ActivityScope
    fun provideIslandProductsCachedRepository(
        productsRepository: ProductsRepository
    ): IslandProductCachedRepository {
        // Built by hand, and because it is scoped, one cached repository wraps ProductsRepository
        // for the component's lifetime.
        return IslandProductsCachedRepositoryImpl(productsRepository)
    }

    /**
     * The factory's create() runs once per component, so all consumers share one
     * PortfolioProductViewModel.
     */
    @Provides
    @ActivityScope
    fun providePortfolioProductViewModel(portfolioProductViewModelFactory: PortfolioProductViewModelFactory): PortfolioProductViewModel =
        portfolioProductViewModelFactory.create()

    /**
     * Key "similar" selects the delegate for similar-item ads, while
     * provideNativeAdAnalyticDelegate uses "product". The qualifiers keep the two
     * NativeAdAnalyticDelegate bindings apart.
     */
    @Provides
    @ActivityScope
    @ProductSimilarNativeAdAnalyticsDelegate
    fun provideSimilarNativeAdAnalyticDelegate(nativeAdAnalyticDelegateFactory: NativeAdAnalyticDelegateFactory): NativeAdAnalyticDelegate =
        nativeAdAnalyticDelegateFactory.get("similar")

    @Provides
    @ActivityScope
    @ProductSimilarNativeAdManager
    fun provideSimilarNativeAdManager(nativeAdManagerFactory: NativeAdManagerFactoryProvider): NativeAdManager {
        // The also block runs after getNativeManager returns, so the "SIMILARS" entry is removed
        // from the provider only once this component already holds the manager. The scoped binding
        // then keeps that instance for the component.
        return nativeAdManagerFactory.getNativeManager("SIMILARS")
            .also {
                nativeAdManagerFactory.remove("SIMILARS")
            }
    }

    @Provides
    @ActivityScope
    @ProductNativeAdAnalyticsDelegate
    fun provideNativeAdAnalyticDelegate(nativeAdAnalyticDelegateFactory: NativeAdAnalyticDelegateFactory): NativeAdAnalyticDelegate =
        nativeAdAnalyticDelegateFactory.get("product")

    @Provides
    @ActivityScope
    @ProductNativeAdManager
    fun provideNativeAdManager(nativeAdManagerFactory: NativeAdManagerFactoryProvider): NativeAdManager {
        // Same fetch-then-remove pattern under "PRODUCT_PAGE", exposed through
        // @ProductNativeAdManager so it does not clash with the similar-items manager.
        return nativeAdManagerFactory.getNativeManager("PRODUCT_PAGE")
            .also {
                nativeAdManagerFactory.remove("PRODUCT_PAGE")
            }
    }
}
