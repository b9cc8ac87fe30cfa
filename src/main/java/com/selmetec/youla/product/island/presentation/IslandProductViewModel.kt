/*
 * Runs the island product page as an MVI view model. UI events reach accept, are mapped into
 * IslandProductAction values, and are posted through dispatch into actionsInitializer.actions,
 * which feeds the Store together with the reducer and the listed side effects. Each new state is
 * mapped on the work scheduler into an IslandProductViewState and posted on the main scheduler.
 * Two NewsSideEffect filters pick view actions and route actions out of the store's action flow
 * and merge them into the base service and route event streams, which the router consumes.
 * onCleared releases the store.
 */
package com.selmetec.youla.product.island.presentation

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.contract.LimitsResult
import com.selmetec.youla.contract.VasResult
import com.selmetec.youla.domain.model.OrderResult
import com.selmetec.youla.domain.model.portfolio.PortfolioResult
import com.selmetec.youla.presentation.contract.ProductDeliverySettingsResult
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.product.ProductPageTracker
import com.selmetec.youla.product.island.dependencies.AddProductResult
import com.selmetec.youla.product.island.dependencies.CallResult
import com.selmetec.youla.product.island.dependencies.DynamicResult
import com.selmetec.youla.product.island.dependencies.PhotoWatchResult
import com.selmetec.youla.product.island.dependencies.ServiceRequestResult
import com.selmetec.youla.product.island.presentation.mapper.IslandProductViewStateMapper
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductReducer
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandFavoriteChangesSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductActionButtonsSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductAttributesSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductAutoBoostSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductAutoRenewalSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductBuyerSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductCardSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductCreditButtonSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductDeleteSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductDeliveryOwnSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductDeliverySideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductDiscountSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductInitSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductNativeAdvertSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductOwnerButtonsSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductOwnerSubscribeSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductPartialScreenUpdateSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductPhotosSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductPortfolioSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductPostActionSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductPromotionsSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductPublishSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductSafeDealSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductServiceRequestSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductShareSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductSideEffect
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductSimilarNativeAdSideEffect
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.resume.intent.ResumeResult
import com.selmetec.youla.tariff.contract.TariffCreateResult
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.webview.contract.CashBackResult
import selletor.reduktor.core.common.ActionsInitializer
import selletor.reduktor.rxjava2.Store
import selletor.reduktor.rxjava2.common.NewsSideEffect
import io.reactivex.Flowable
import javax.inject.Inject
import timber.log.Timber

/**
 * mapButtonClick matches the same string values as literals in its when branches, so a changed
 * value must be changed in both places.
 */
const val BUTTON_SLUG_SAFE_DEAL = "button_slug_safe_deal"
const val BUTTON_SLUG_MY_CASHBACK = "button_slug_my_cashback"

/**
 * The constructor order of the side effects is not the order in which they are registered in the
 * store below.
 */
class IslandProductViewModel @Inject constructor(
    private val viewStateMapper: IslandProductViewStateMapper,
    private val actionsInitializer: ActionsInitializer<IslandProductAction, IslandProductState>,
    private val productPageTracker: ProductPageTracker,
    schedulersFactory: SchedulersFactory,
    reducer: IslandProductReducer,
    islandProductInitSideEffect: IslandProductInitSideEffect,
    islandProductSideEffect: IslandProductSideEffect,
    islandProductActionButtonsSideEffect: IslandProductActionButtonsSideEffect,
    islandProductOwnerSubscribeSideEffect: IslandProductOwnerSubscribeSideEffect,
    islandProductPhotosSideEffect: IslandProductPhotosSideEffect,
    islandProductAutoBoostSideEffect: IslandProductAutoBoostSideEffect,
    islandProductPromotionsSideEffect: IslandProductPromotionsSideEffect,
    islandProductNativeAdvertSideEffect: IslandProductNativeAdvertSideEffect,
    islandProductCreditButtonSideEffect: IslandProductCreditButtonSideEffect,
    islandProductShareSideEffect: IslandProductShareSideEffect,
    islandProductOwnerButtonsSideEffect: IslandProductOwnerButtonsSideEffect,
    islandProductPortfolioSideEffect: IslandProductPortfolioSideEffect,
    islandProductAutoRenewalSideEffect: IslandProductAutoRenewalSideEffect,
    islandProductSafeDealSideEffect: IslandProductSafeDealSideEffect,
    islandProductDeliveryOwnSideEffect: IslandProductDeliveryOwnSideEffect,
    islandProductBuyerSideEffect: IslandProductBuyerSideEffect,
    islandProductPartialScreenUpdateSideEffect: IslandProductPartialScreenUpdateSideEffect,
    islandProductAttributesSideEffect: IslandProductAttributesSideEffect,
    islandProductCardSideEffect: IslandProductCardSideEffect,
    islandFavoriteChangesSideEffect: IslandFavoriteChangesSideEffect,
    islandProductDeleteSideEffect: IslandProductDeleteSideEffect,
    islandProductDiscountSideEffect: IslandProductDiscountSideEffect,
    islandProductPublishSideEffect: IslandProductPublishSideEffect,
    islandProductDeliverySideEffect: IslandProductDeliverySideEffect,
    islandProductServiceRequestSideEffect: IslandProductServiceRequestSideEffect,
    islandProductPostActionSideEffect: IslandProductPostActionSideEffect,
    islandProductSimilarNativeAdSideEffect: IslandProductSimilarNativeAdSideEffect
) : BaseVm<IslandProductViewState>() {
    // Picks IslandProductViewAction instances out of the store's actions; its news stream is
    // merged into getServiceEvents.
    private val viewActionNews =
        NewsSideEffect<IslandProductAction, IslandProductState, IslandProductViewAction>(
            IslandProductViewAction::class.java
        )
    // Picks IslandProductRouteAction instances out of the store's actions; its news stream is
    // merged into getRouteEvents, so route actions dispatched through the store reach the router
    // this way.
    private val routeActionNews =
        NewsSideEffect<IslandProductAction, IslandProductState, IslandProductRouteAction>(
            IslandProductRouteAction::class.java
        )
    // Property initializers run in declaration order, so both news side effects must stay declared
    // above the store, or they would still be null when this list is built. The trailing lambda
    // routes the store's log messages to logMessage.
    private val store = Store(
        createInitialState(),
        reducer,
        listOf(actionsInitializer),
        listOf(
            islandProductInitSideEffect,
            viewActionNews,
            routeActionNews,
            islandProductSideEffect,
            islandProductActionButtonsSideEffect,
            islandProductOwnerSubscribeSideEffect,
            islandProductPhotosSideEffect,
            islandProductAutoBoostSideEffect,
            islandProductPromotionsSideEffect,
            islandProductNativeAdvertSideEffect,
            islandProductCreditButtonSideEffect,
            islandProductOwnerButtonsSideEffect,
            islandProductShareSideEffect,
            islandProductPortfolioSideEffect,
            islandProductAutoRenewalSideEffect,
            islandProductSafeDealSideEffect,
            islandProductDeliveryOwnSideEffect,
            islandProductPartialScreenUpdateSideEffect,
            islandProductAttributesSideEffect,
            islandProductCardSideEffect,
            islandFavoriteChangesSideEffect,
            islandProductDeleteSideEffect,
            islandProductDiscountSideEffect,
            islandProductPublishSideEffect,
            islandProductDeliverySideEffect,
            islandProductBuyerSideEffect,
            islandProductServiceRequestSideEffect,
            islandProductPostActionSideEffect,
            islandProductSimilarNativeAdSideEffect
        ),
        { logMessage(it) }
    )

    // The init block runs after the store exists. States are mapped off the main thread and posted
    // on it. An error is logged, but in Rx it also ends the subscription, so no view state is
    // posted after a failed mapping.
    init {
        disposables += store.states
            .observeOn(schedulersFactory.work)
            .map { mapViewState(it) }
            .observeOn(schedulersFactory.main)
            .subscribe({ postViewState(it) }, { Timber.e(it) })
    }

    // All other state fields keep their defaults
    private fun createInitialState() = IslandProductState(
        pixelSessionPrefix = TypeFormatter.getRandomString(8)
    )

    // The companion object makes logMessage static, so the store's logger lambda does not depend
    // on other instance state.
    companion object {

        // A message such as "state updated" is logged as "ProductPage | state updated".
        private fun logMessage(message: String) {
            Timber.d("ProductPage | $message")
        }
    }

    // The tracker brackets only the mapper call. If map throws, stopProductMapping is not reached,
    // and the error ends the state subscription set up in init.
    private fun mapViewState(state: IslandProductState): IslandProductViewState {
        productPageTracker.startProductMapping()
        val mappedState = viewStateMapper.map(state)
        productPageTracker.stopProductMapping()
        return mappedState
    }

    // An auto-renewal click on a promotion row maps to the Content actions, not to an auto-renewal
    // action; the row's meta decides between auto-boost and a specific promotion id, and any other
    // meta becomes Empty.
    private fun mapPromotionAutoRenewal(event: ProductUiEvent.Click.Promotion.AutoRenewal): IslandProductUiAction =
        when (val adapterItemMeta = event.adapterItemMeta) {
            is IslandProductAdapterItemMeta.AutoBoost -> IslandProductUiAction.Click.AutoBoost.Content()

            is IslandProductAdapterItemMeta.Promotion ->
                IslandProductUiAction.Click.Promotion.Content(adapterItemMeta.promotionId)

            else -> IslandProductUiAction.Empty
        }

    // Same meta-based split as mapPromotionAutoRenewal, but it produces Body actions; only the
    // Promotion case carries its promotionId.
    private fun mapPromotionBody(event: ProductUiEvent.Click.Promotion.Body): IslandProductUiAction =
        when (val adapterItemMeta = event.adapterItemMeta) {
            is IslandProductAdapterItemMeta.AutoBoost -> IslandProductUiAction.Click.AutoBoost.Body()

            is IslandProductAdapterItemMeta.Promotion ->
                IslandProductUiAction.Click.Promotion.Body(adapterItemMeta.promotionId)

            else -> IslandProductUiAction.Empty
        }

    // Returns the wider IslandProductAction type because the cashback slug yields a route action,
    // which is dispatched into the store like any other action. An unknown slug becomes Empty.
    private fun mapButtonClick(event: ProductUiEvent.Click.Button): IslandProductAction =
        when (event.slug) {
            "button_slug_safe_deal" -> IslandProductUiAction.Click.SafeDeal()
            "button_slug_my_cashback" -> IslandProductRouteAction.ShowCashbackWebView()
            else -> IslandProductUiAction.Empty
        }

    // Fields groups with a "more" button become a UI click; any other meta falls back to the
    // internal ShowMoreAttributes action.
    private fun mapFieldsButtonMore(event: ProductUiEvent.Click.FieldsButtonMore): IslandProductAction =
        if (event.adapterItemMeta is IslandProductAdapterItemMeta.FieldsGroupButtonMore) {
            IslandProductUiAction.Click.FieldsGroupButtonMore()
        } else {
            IslandProductInternalAction.ShowMoreAttributes()
        }

    // Passes the clicked position together with the whole image list, so the selection can be
    // resolved against the list shown in the UI.
    private fun mapPhotoClick(event: ProductUiEvent.Click.PhotoClick) =
        IslandProductUiAction.Gallery.SelectPhoto(
            event.position,
            event.images
        )


    // Both branches cover the two DeliveryForeign subtypes and carry no event data into the
    // actions.
    private fun mapDeliveryForeignClick(event: ProductUiEvent.Click.DeliveryForeign): IslandProductAction =
        when (event) {
            is ProductUiEvent.Click.DeliveryForeign.Item -> IslandProductUiAction.Click.DeliveryForeign.Item()
            is ProductUiEvent.Click.DeliveryForeign.Link -> IslandProductUiAction.Click.DeliveryForeign.Link()
        }

    // Only the switch carries data, namely the new checked state.
    private fun mapDeliveryOwnClick(event: ProductUiEvent.Click.DeliveryOwn): IslandProductUiAction.Click.Delivery =
        when (event) {
            is ProductUiEvent.Click.DeliveryOwn.Switch ->
                IslandProductUiAction.Click.Delivery.Switch(event.isChecked)
            is ProductUiEvent.Click.DeliveryOwn.Link ->
                IslandProductUiAction.Click.Delivery.Link()
        }

    // Wraps only the delivery value from the settings result.
    private fun mapDeliverySettingsResult(event: ProductDeliverySettingsResult) =
        IslandProductUiAction.DeliverySettingsResult(event.delivery)

    // Forwards the request code and permissions unchanged.
    private fun mapPermissionsResult(event: BaseUiEvent.PermissionsResult) =
        IslandProductUiAction.PermissionResult(
            event.requestCode,
            event.permissions
        )

    // Sorts screen results by their type. AddProduct, Vas and Limits results trigger
    // Refresh(true), while cashback, order and dynamic results trigger a plain Refresh. A result
    // of any unlisted type becomes Empty and is still dispatched.
    private fun mapResult(event: BaseUiEvent.Result<*>): IslandProductUiAction =
        when (val result = event.result) {
            is PhotoWatchResult -> IslandProductUiAction.Gallery.ResultWatch(result.position)
            is PortfolioResult -> IslandProductUiAction.Portfolio.ResultWatch()
            is ProductDeliverySettingsResult -> mapDeliverySettingsResult(result)
            is TariffCreateResult -> IslandProductUiAction.HandleTariffCreate()
            is CashBackResult -> IslandProductUiAction.Refresh()
            is OrderResult -> IslandProductUiAction.Refresh()
            is DynamicResult -> IslandProductUiAction.Refresh()
            is CallResult -> IslandProductUiAction.EndCall()
            is AddProductResult,
            is VasResult,
            is LimitsResult -> IslandProductUiAction.Refresh(true)
            is ServiceRequestResult -> IslandProductUiAction.RespondToServiceRequest()
            is ResumeResult -> IslandProductUiAction.RespondToVacancy()
            else -> IslandProductUiAction.Empty
        }

    // Turns ad bind events into bind actions so that the related side effects can load the credit
    // button or the native ad when the item is bound.
    private fun mapBind(event: ProductUiEvent.Bind): IslandProductUiAction =
        when (event) {
            is ProductUiEvent.Bind.AdCredit -> IslandProductUiAction.Bind.AdvertCreditButton()
            is ProductUiEvent.Bind.AdNative -> IslandProductUiAction.Bind.AdvertNative()
        }

    // Carries the switch state into the action; for promotions it also carries the promotion id
    // from the row meta, and unknown meta becomes Empty.
    private fun mapCheckPromotion(event: ProductUiEvent.Check.Promotion): IslandProductUiAction =
        when (val adapterItemMeta = event.adapterItemMeta) {
            is IslandProductAdapterItemMeta.AutoBoost ->
                IslandProductUiAction.Click.AutoBoost.Switch(event.isChecked)

            is IslandProductAdapterItemMeta.Promotion ->
                IslandProductUiAction.Click.Promotion.Switch(event.isChecked, adapterItemMeta.promotionId)

            else -> IslandProductUiAction.Empty
        }

    // Distinguishes a click on the credit ad item from a click on its ad-choice control.
    private fun mapAdCreditClick(event: ProductUiEvent.Click.AdCredit): IslandProductUiAction =
        when (event) {
            is ProductUiEvent.Click.AdCredit.Item -> IslandProductUiAction.Click.AdvertCreditButton.Item()
            is ProductUiEvent.Click.AdCredit.AdChoice -> IslandProductUiAction.Click.AdvertCreditButton.AdChoice()
        }

    // Appends route actions from the store to whatever route events the base class emits.
    override fun getRouteEvents(): Flowable<RouteEvent> =
        super.getRouteEvents().mergeWith(routeActionNews.news)

    // View actions from the store arrive as service events, merged with the base service events.
    override fun getServiceEvents(): Flowable<ServiceEvent> =
        super.getServiceEvents().mergeWith(viewActionNews.news)

    // Releases the store before the base clearing, so the store stops before the base class does
    // its own clearing.
    override fun onCleared() {
        store.release()
        super.onCleared()
    }

    // The first matching branch wins, so a new, more specific event subtype must go above any
    // broader branch that would also match it. Events that are already IslandProductAction pass
    // through unchanged, and events that match no branch are dropped.
    override fun accept(event: UIEvent) {
        when (event) {
            is ProductUiEvent.Click.PhotoClick -> dispatch(mapPhotoClick(event))
            is ProductUiEvent.Click.Address -> dispatch(IslandProductUiAction.Click.Address())
            is ProductUiEvent.Click.Promotion.Body -> dispatch(mapPromotionBody(event))
            is ProductUiEvent.Click.Promotion.AutoRenewal -> dispatch(mapPromotionAutoRenewal(event))
            is ProductUiEvent.Check.Promotion -> dispatch(mapCheckPromotion(event))
            is ProductUiEvent.Click.FieldsButtonMore -> dispatch(mapFieldsButtonMore(event))
            is IslandProductAction -> dispatch(event)
            is BaseUiEvent.Result<*> -> dispatch(mapResult(event))
            is ProductUiEvent.Click.AdCredit -> dispatch(mapAdCreditClick(event))
            is ProductUiEvent.Bind -> dispatch(mapBind(event))
            is ProductUiEvent.AdOptionHide -> dispatch(IslandProductUiAction.Click.NativeAdvertOptionHide())
            is ProductUiEvent.Click.PromotionDiscount -> dispatch(IslandProductUiAction.Click.PromotionDiscount())
            is ProductUiEvent.Check.AutoRenewal ->
                dispatch(IslandProductUiAction.Click.AutoRenewal.Switch(event.isChecked))

            is ProductUiEvent.Click.AutoRenewal ->
                dispatch(IslandProductUiAction.Click.AutoRenewal.Link())

            is ProductUiEvent.Click.SafeDeal ->
                dispatch(IslandProductUiAction.Click.SafeDeal())

            is ProductUiEvent.Click.SafeDealInfo ->
                dispatch(IslandProductUiAction.Click.SafeDealInfo())

            is ProductUiEvent.Click.Button ->
                dispatch(mapButtonClick(event))

            is ProductUiEvent.Click.DeliveryOwn ->
                dispatch(mapDeliveryOwnClick(event))

            is ProductUiEvent.Click.Description ->
                dispatch(IslandProductUiAction.Click.Description())

            is ProductUiEvent.Click.DeliveryForeign ->
                dispatch(mapDeliveryForeignClick(event))

            is BaseUiEvent.PermissionsResult ->
                dispatch(mapPermissionsResult(event))
        }
    }

    // All UI input enters the store only through this call, including Empty actions produced by
    // the mappers.
    private fun dispatch(action: IslandProductAction) {
        actionsInitializer.actions.post(action)
    }
}
