/*
 * Wires the product page's activity-scoped dependencies: two native-ad managers with their
 * analytics delegates, the portfolio view model, and the reducer store that drives the screen. The
 * store's initial state comes from the ProductEntity and Source extras of the ProductPagerActivity
 * intent. The store is reduced by ProductReducer and fed by one actions initializer plus a list of
 * side effects. Because of the activity scope, one ActionsInitializer and one of each
 * NewsSideEffect are shared between the store and the providers exposing Actions and the router
 * and view news Flowables. Consumers of those therefore get the same instances the store was built
 * with.
 */
package com.selmetec.youla.product.di

import android.os.Build

import com.selmetec.youla.activities.product.ProductPagerActivity
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.nativead.NativeAdAnalyticDelegate
import com.selmetec.youla.nativead.NativeAdAnalyticDelegateFactory
import com.selmetec.youla.nativead.manager.NativeAdManager
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModel
import com.selmetec.youla.product.di.qualifier.ProductNativeAdAnalyticsDelegate
import com.selmetec.youla.product.di.qualifier.ProductNativeAdManager
import com.selmetec.youla.product.di.qualifier.ProductSimilarNativeAdAnalyticsDelegate
import com.selmetec.youla.product.di.qualifier.ProductSimilarNativeAdManager
import com.selmetec.youla.product.domain.ProductReducer
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductRouterAction
import com.selmetec.youla.product.domain.action.ProductViewAction
import com.selmetec.youla.product.domain.side_effect.ProductAutoBoostSideEffect
import com.selmetec.youla.product.domain.side_effect.ProductAutoRenewalSideEffect
import com.selmetec.youla.product.domain.side_effect.ProductCreditButtonSideEffect
import com.selmetec.youla.product.domain.side_effect.ProductDefaultSideEffect
import com.selmetec.youla.product.domain.side_effect.ProductDeliverySideEffect
import com.selmetec.youla.product.domain.side_effect.ProductExcessLimitSideEffect
import com.selmetec.youla.product.domain.side_effect.ProductNativeAdSideEffect
import com.selmetec.youla.product.domain.side_effect.ProductPromocodesSideEffect
import com.selmetec.youla.product.domain.side_effect.ProductPromotionButtonSideEffect
import com.selmetec.youla.product.domain.side_effect.ProductPromotionDiscountSideEffect
import com.selmetec.youla.product.domain.side_effect.ProductPromotionsSideEffect
import com.selmetec.youla.product.domain.side_effect.ProductPublicationStrategySideEffect
import com.selmetec.youla.product.domain.side_effect.ProductServiceRequestSideEffect
import com.selmetec.youla.product.domain.side_effect.ProductShareSideEffect
import com.selmetec.youla.product.domain.side_effect.ProductSimilarNativeAdSideEffect
import com.selmetec.youla.product.presentation.PortfolioProductViewModelFactory
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.CostFormatter

import dagger.Module
import dagger.Provides

import selletor.reduktor.core.Actions
import selletor.reduktor.core.common.ActionsInitializer
import selletor.reduktor.rxjava2.Store
import selletor.reduktor.rxjava2.common.NewsSideEffect

import io.reactivex.Flowable

import timber.log.Timber

@Module
class ProductModule {

    /**
     * The manager is fetched under the "PRODUCT_PAGE" key, and that key is then removed from the
     * factory. With activity scope, this provider runs once per activity graph, so the fetch and
     * the removal happen once and the fetched manager is reused within that graph.
     */
    @ProductNativeAdManager
    @ActivityScope
    @Provides
    fun provideNativeAdManager(nativeAdManagerFactory: NativeAdManagerFactory): NativeAdManager =
        nativeAdManagerFactory.getNativeManager("PRODUCT_PAGE").also {
            nativeAdManagerFactory.remove("PRODUCT_PAGE")
        }

    /**
     * The qualifier separates this delegate, obtained from the factory under the "product" key,
     * from the similar-items delegate of the same type.
     */
    @ProductNativeAdAnalyticsDelegate
    @ActivityScope
    @Provides
    fun provideNativeAdAnalyticDelegate(nativeAdAnalyticDelegateFactory: NativeAdAnalyticDelegateFactory): NativeAdAnalyticDelegate =
        nativeAdAnalyticDelegateFactory["product"]

    /**
     * Same fetch-then-remove pattern as the product-page manager, under the "SIMILARS" key. The
     * qualifier keeps the two NativeAdManager bindings apart.
     */
    @ProductSimilarNativeAdManager
    @ActivityScope
    @Provides
    fun provideSimilarNativeAdManager(nativeAdManagerFactory: NativeAdManagerFactory): NativeAdManager =
        nativeAdManagerFactory.getNativeManager("SIMILARS").also {
            nativeAdManagerFactory.remove(
                "SIMILARS"
            )
        }

    /**
     * Delegate obtained under the "similar" key, paired by qualifier with the similar-items ad
     * manager.
     */
    @ProductSimilarNativeAdAnalyticsDelegate
    @ActivityScope
    @Provides
    fun provideSimilarNativeAdAnalyticDelegate(nativeAdAnalyticDelegateFactory: NativeAdAnalyticDelegateFactory): NativeAdAnalyticDelegate =
        nativeAdAnalyticDelegateFactory["similar"]

    /**
     * Activity scope means the factory's create() runs once per activity graph, and every
     * injection point in it shares the resulting view model.
     */
    @ActivityScope
    @Provides
    fun providePortfolioProductViewModel(portfolioProductViewModelFactory: PortfolioProductViewModelFactory): PortfolioProductViewModel {
        return portfolioProductViewModelFactory.create()
    }

    /**
     * Builds the screen's single store from the activity intent and the injected reducer,
     * initializer and side effects. Each NewsSideEffect parameter is the scoped instance whose
     * news the Flowable providers below expose.
     */
    @ActivityScope
    @Provides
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
        productPromocodesSideEffect: ProductPromocodesSideEffect,
        productPromotionDiscountSideEffect: ProductPromotionDiscountSideEffect,
        productPromotionButtonSideEffect: ProductPromotionButtonSideEffect,
        productPromotionsSideEffect: ProductPromotionsSideEffect,
        productServiceRequestSideEffect: ProductServiceRequestSideEffect,
        productShareSideEffect: ProductShareSideEffect,
        productSimilarNativeAdSideEffect: ProductSimilarNativeAdSideEffect,
        productPublicationStrategySideEffect: ProductPublicationStrategySideEffect,
        productPagerActivity: ProductPagerActivity,
        productReducer: ProductReducer,
        currentUserInfoProvider: CurrentUserInfoProvider,
        productExcessLimitSideEffect: ProductExcessLimitSideEffect
    ): Store<ProductAction, ProductState> {
        // The intent of the injected activity is the only source of the product. The
        // PRODUCT_ENTITY extra is a precondition: if it is absent, the non-null assertion throws
        // while the store is being built.
        val intent = productPagerActivity.intent
        // The class-typed overload is only available from API 33 on
        val productEntity = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(YIntent.ExtraKeys.PRODUCT_ENTITY, ProductEntity::class.java)
        } else {
            // On API levels below 33, the untyped overload is used, with the type given as a
            // Kotlin type argument.
            intent.getParcelableExtra<ProductEntity>(YIntent.ExtraKeys.PRODUCT_ENTITY)
        })!!
        // Source is optional; a missing extra falls back to a Source for the DEFAULT screen.
        val source = intent.getParcelableExtra<Source>(YIntent.ExtraKeys.SOURCE)
            ?: Source(Source.Screen.DEFAULT)

        // The initial state uses the entity directly. isMyProduct is true when the current user
        // matches the owner id, the price string is formatted from price together with priceText,
        // and productId is the entity id. The initializer and side effects are handed over as
        // lists, and logProductMessage is passed as the logging function.
        return Store(
            ProductState(
                isMyProduct = currentUserInfoProvider.isCurrentUser(productEntity.ownerId),
                initialData = ProductState.InitialData(
                    name = productEntity.name,
                    price = costFormatter.priceFormatter.format(productEntity.price, productEntity.priceText)
                ),
                previousSource = source,
                productId = productEntity.id
            ),
            productReducer,
            listOf(
                productActionsInitializer
            ),
            listOf(
                productAutoBoostSideEffect,
                productAutoRenewalSideEffect,
                productCreditButtonSideEffect,
                productDefaultSideEffect,
                productDeliverySideEffect,
                productNativeAdSideEffect,
                productPromocodesSideEffect,
                productPromotionDiscountSideEffect,
                productPromotionButtonSideEffect,
                productPromotionsSideEffect,
                productRouterNewsSideEffect,
                productServiceRequestSideEffect,
                productShareSideEffect,
                productSimilarNativeAdSideEffect,
                productViewNewsSideEffect,
                productPublicationStrategySideEffect,
                productExcessLimitSideEffect
            ),
            ::logProductMessage
        )
    }

    /**
     * Exposes the actions of the same scoped initializer the store receives, so anything injecting
     * Actions<ProductAction> works with the store's instance.
     */
    @ActivityScope
    @Provides
    fun provideProductActions(productActionsInitializer: ActionsInitializer<ProductAction, ProductState>): Actions<ProductAction> =
        productActionsInitializer.actions

    /**
     * A new ActionsInitializer is created only once per activity graph thanks to the scope; a
     * second instance would not be connected to the store.
     */
    @ActivityScope
    @Provides
    fun provideProductActionsInitializer(): ActionsInitializer<ProductAction, ProductState> =
        ActionsInitializer()

    /**
     * Returns the news stream of the scoped router side effect, which is the same object placed in
     * the store's side-effect list.
     */
    @ActivityScope
    @Provides
    fun provideProductRouterActionsFlowable(productRouterNewsSideEffect: NewsSideEffect<ProductAction, ProductState, ProductRouterAction>): Flowable<ProductRouterAction> =
        productRouterNewsSideEffect.news

    /**
     * Built with the ProductRouterAction class. The scope makes this the one instance shared by
     * the store and the router Flowable provider.
     */
    @ActivityScope
    @Provides
    fun provideProductRouterNewsSideEffect(): NewsSideEffect<ProductAction, ProductState, ProductRouterAction> =
        NewsSideEffect(ProductRouterAction::class.java)

    /**
     * Returns the news stream of the scoped view side effect, the same instance the store
     * receives.
     */
    @ActivityScope
    @Provides
    fun provideProductViewActionsFlowable(productViewNewsSideEffect: NewsSideEffect<ProductAction, ProductState, ProductViewAction>): Flowable<ProductViewAction> =
        productViewNewsSideEffect.news

    /**
     * Built with the ProductViewAction class and scoped so that the store and the view Flowable
     * provider share it.
     */
    @ActivityScope
    @Provides
    fun provideProductViewNewsSideEffect(): NewsSideEffect<ProductAction, ProductState, ProductViewAction> =
        NewsSideEffect(ProductViewAction::class.java)

    companion object {

        // Writes each message to Timber at debug level with a "Product | " prefix; for example,
        // "init" becomes "Product | init".
        private fun logProductMessage(message: String) {
            Timber.d("Product | $message")
        }
    }
}
