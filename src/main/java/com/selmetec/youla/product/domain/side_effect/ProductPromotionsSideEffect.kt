/*
 * Drives the promotion list of a product screen: loading its auto-renewal state, showing popups
 * and switching auto-renewal on or off. ProductLoaded triggers a background fetch of auto
 * promotions for the user's own product, and the result is stored through Promotions.Update. Click
 * actions look up the tapped PromotionEntity by id in state.productEntity and post view actions
 * built from it. Enable and disable call the repository in the background, show a fullscreen
 * loader on subscribe and hide it on both success and error, then post the returned list as
 * Promotions.Update. Popups compare the entity with the loaded list in state.promotions to tell
 * active promotions from inactive ones.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.mappers.VasIdToVasTypeMapper
import com.selmetec.youla.models.entity.PromotionEntity
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.product.domain.action.ProductViewAction
import com.selmetec.youla.repository.VasRepository
import com.selmetec.youla.utils.ktx.isPaidFromTariff
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.utils.rx.SchedulersFactory
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@ActivityScope
class ProductPromotionsSideEffect @Inject constructor(
    private val locale: Locale,
    private val schedulersFactory: SchedulersFactory,
    private val vasAutoRenewalAnalytics: VasAutoRenewalAnalytics,
    private val vasIdToVasTypeMapper: VasIdToVasTypeMapper,
    private val vasRepository: VasRepository
) : SideEffect<ProductAction, ProductState> {

    /**
     * Built on first use with the injected locale and then reused for every end date shown in
     * popups.
     */
    private val dateFormat by lazyNone {
        SimpleDateFormat("dd MMMM yyyy", locale)
    }

    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) {
        invokeWith(this, action, state)
    }

    private fun invokeWith(
        environment: Environment<ProductAction>,
        action: ProductAction,
        state: ProductState
    ) {
        // Actions not listed here are ignored.
        when (action) {
            is ProductInternalAction.ProductLoaded -> loadPromotions(environment, state)
            is ProductUiAction.Click.Promotion.Body -> showMainPopup(environment, state, action.promotionId)
            is ProductUiAction.Click.Promotion.Content -> showContentPopup(environment, state, action.promotionId)
            is ProductUiAction.Click.Promotion.Disable -> disablePromotion(environment, state, action.promotionId)
            is ProductUiAction.Click.Promotion.Enable -> enablePromotion(environment, state, action.promotionId)
            is ProductUiAction.Click.Promotion.Switch -> switchPromotion(environment, action.isChecked, state, action.promotionId)
            else -> Unit
        }
    }

    private fun showMainPopup(
        environment: Environment<ProductAction>,
        state: ProductState,
        promotionId: String
    ) {
        // Like every click handler here, this returns silently when the id is not among the
        // entity's promotions.
        val promotion = findPromotion(state, promotionId) ?: return
        environment.actions.post(
            ProductViewAction.Promotions.ShowMainPopup(
                description = promotion.infoText,
                title = promotion.infoTitle,
                iconUrl = promotion.promotionType.iconUrl
            )
        )
    }

    private fun showContentPopup(
        environment: Environment<ProductAction>,
        state: ProductState,
        promotionId: String
    ) {
        val promotion = findPromotion(state, promotionId) ?: return
        // The promotion counts as active when the loaded list in state.promotions has an item with
        // the vasType mapped from the entity's integer type id. If that list is null, for example
        // after a failed load, the enable popup is shown.
        val type = vasIdToVasTypeMapper.map(promotion.promotionType.intId)
        val activePromotion = state.promotions
            ?.promotions
            ?.find { it.vasType == type }
        val isPaidFromTariff = promotion.isPaidFromTariff()
        val title = promotion.promotionType.name
        val date = formatDate(promotion.dateEnd)
        val iconUrl = promotion.promotionType.iconUrl

        // Active promotions get an info popup. Inactive ones get an enable popup that carries
        // promotionId, so a later Enable click can find the entity again.
        if (activePromotion != null) {
            environment.actions.post(
                ProductViewAction.Promotions.ShowInfoPopup(
                    fromTariff = isPaidFromTariff,
                    name = title,
                    date = date,
                    iconUrl = iconUrl
                )
            )
        } else {
            environment.actions.post(
                ProductViewAction.Promotions.ShowEnablePopup(
                    fromTariff = isPaidFromTariff,
                    name = title,
                    promotionId = promotionId,
                    date = date,
                    iconUrl = iconUrl
                )
            )
        }
    }

    private fun disablePromotion(
        environment: Environment<ProductAction>,
        state: ProductState,
        promotionId: String
    ) {
        val promotion = findPromotion(state, promotionId) ?: return
        // The analytics event is sent before the request, so it is recorded even when removal
        // fails.
        vasAutoRenewalAnalytics.setAutoProlongationOnProduct(
            isAutoRenewalEnable = false,
            promotionType = promotion.promotionType.intId,
            promotionId = promotionId,
            productId = state.productId
        )

        // doOnSubscribe sits after subscribeOn, so the loading action is posted on the subscribing
        // thread, not on the work scheduler.
        environment.tasks.set(
            "disable_promotion", vasRepository
                .removeAutoPromotions(promotion.promotionType.intId, state.productId)
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { environment.actions.post(ProductViewAction.ShowFullscreenLoading()) }
                .toTask(
                    onSuccess = { onDisablePromotionLoaded(environment, it) },
                    onError = { onDisablePromotionError(environment, it) }
                )
        )
    }

    private fun onDisablePromotionLoaded(
        environment: Environment<ProductAction>,
        list: List<ProductState.Promotions.Promotion>
    ) {
        // Hiding the loader and updating the list are posted together as one list, in this order.
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductInternalAction.Promotions.Update(promotions = list)
            )
        )
    }

    private fun onDisablePromotionError(
        environment: Environment<ProductAction>,
        throwable: Throwable
    ) {
        // The loader is hidden on failure as well, so it does not stay up after the error is
        // shown.
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductViewAction.ShowError(throwable)
            )
        )
    }

    private fun enablePromotion(
        environment: Environment<ProductAction>,
        state: ProductState,
        promotionId: String
    ) {
        val promotion = findPromotion(state, promotionId) ?: return
        // Unlike disablePromotion, this path sends no analytics itself; switchPromotion logs the
        // enable event before calling it.
        environment.tasks.set(
            "enable_promotion", vasRepository
                .addAutoPromotion(promotion.promotionType.intId, state.productId)
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { environment.actions.post(ProductViewAction.ShowFullscreenLoading()) }
                .toTask(
                    onSuccess = { onEnablePromotionLoaded(environment, promotion, this, it) },
                    onError = { onEnablePromotionError(environment, it) }
                )
        )
    }

    private fun onEnablePromotionLoaded(
        environment: Environment<ProductAction>,
        promotion: PromotionEntity,
        screen: ProductPromotionsSideEffect,
        list: List<ProductState.Promotions.Promotion>
    ) {
        // After enabling, the same info popup as for an already active promotion is shown, with
        // the end date formatted through screen, which is this side effect.
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductInternalAction.Promotions.Update(promotions = list),
                ProductViewAction.Promotions.ShowInfoPopup(
                    fromTariff = promotion.isPaidFromTariff(),
                    name = promotion.promotionType.name,
                    date = screen.formatDate(promotion.dateEnd),
                    iconUrl = promotion.promotionType.iconUrl
                )
            )
        )
    }

    private fun onEnablePromotionError(
        environment: Environment<ProductAction>,
        throwable: Throwable
    ) {
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductViewAction.ShowError(throwable)
            )
        )
    }

    private fun findPromotion(state: ProductState, promotionId: String): PromotionEntity? {
        // Matches by id in the product entity's promotions, not in the loaded auto-renewal list.
        return state.productEntity?.promotions?.find { it.id == promotionId }
    }

    // Promotion end dates come in seconds
    private fun formatDate(seconds: Long?): String? {
        // A null end date yields null, so the popup gets no date.
        val timestamp = seconds ?: return null
        // Seconds are scaled to milliseconds for Date, so 90 becomes 90000.
        val date = Date(timestamp * 1000)
        return dateFormat.format(date)
    }

    private fun loadPromotions(
        environment: Environment<ProductAction>,
        state: ProductState
    ) {
        // The fetch runs only for the user's own product with at least one promotion in its
        // entity. Otherwise state.promotions keeps whatever value it had.
        if (!state.isMyProduct) {
            return
        }

        val promotions = state.productEntity?.promotions
        if (promotions.isNullOrEmpty()) {
            return
        }

        // Registered under "load_promotions"; a successful result replaces state.promotions
        // through Promotions.Update.
        environment.tasks.set(
            "load_promotions", vasRepository
            .getAutoPromotions(state.productId)
            .subscribeOn(schedulersFactory.work)
            .toTask(
                onSuccess = { onLoadPromotionsLoaded(environment, it) },
                onError = { onLoadPromotionsError(environment, it) }
            )
        )
    }

    private fun switchPromotion(
        environment: Environment<ProductAction>,
        isChecked: Boolean,
        state: ProductState,
        promotionId: String
    ) {
        val promotion = findPromotion(state, promotionId) ?: return
        // Turning the switch on logs the event and enables at once. Turning it off only posts the
        // disable popup, and disablePromotion sends its own analytics when it runs.
        if (isChecked) {
            vasAutoRenewalAnalytics.setAutoProlongationOnProduct(
                isAutoRenewalEnable = true,
                promotionType = promotion.promotionType.intId,
                promotionId = promotionId,
                productId = state.productId
            )
            enablePromotion(environment, state, promotionId)
        } else {
            environment.actions.post(
                ProductViewAction.Promotions.ShowDisablePopup(
                    name = promotion.promotionType.name,
                    promotionId = promotionId,
                    iconUrl = promotion.promotionType.iconUrl
                )
            )
        }
    }

    private fun onLoadPromotionsLoaded(
        environment: Environment<ProductAction>,
        list: List<ProductState.Promotions.Promotion>
    ) {
        environment.actions.post(
            ProductInternalAction.Promotions.Update(promotions = list)
        )
    }

    private fun onLoadPromotionsError(environment: Environment<ProductAction>, throwable: Throwable) {
        // A failed load stores null instead of showing an error, which makes showContentPopup
        // treat every promotion as inactive.
        environment.actions.post(ProductInternalAction.Promotions.Update(promotions = null))
    }
}
