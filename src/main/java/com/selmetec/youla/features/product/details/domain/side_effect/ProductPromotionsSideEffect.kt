/*
 * Handles the promotion side of the product details screen: it reacts to product actions by
 * reading the current ProductState and posting new actions back through the Environment, never
 * changing state itself. When a product finishes loading, it fetches the auto-renewal list from
 * VasRepository. Promotion clicks are resolved to a PromotionEntity by id, and each one either
 * opens a popup or starts an enable or disable request on the work scheduler. Those requests post
 * fullscreen loading when subscribed, then hide it and post either a state update or an error. The
 * only state the class keeps is the date formatter; everything else comes from the ProductState
 * passed to each call.
 */
package com.selmetec.youla.features.product.details.domain.side_effect

import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.promotion.PromotionEntity
import com.selmetec.youla.models.domain.VasAutoRenewalEntity
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.mappers.VasIdToVasTypeMapper
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics
import com.selmetec.youla.repository.VasRepository
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@ActivityScope
class ProductPromotionsSideEffect @Inject constructor(
    private val locale: Locale,
    private val schedulersFactory: SchedulersFactory,
    private val analytics: VasAutoRenewalAnalytics,
    private val vasTypeMapper: VasIdToVasTypeMapper,
    private val vasRepository: VasRepository,
) : SideEffect<ProductAction, ProductState> {

    /**
     * Created on first use from the injected locale and then reused for every end date this class
     * formats.
     */
    private val dateFormat: SimpleDateFormat by lazyNone { createDateFormat() }

    /**
     * Dispatches on the action type, and the result is always Unit; any action not matched here,
     * including every non-promotion action, is ignored.
     */
    override fun Environment<ProductAction>.invoke(
        action: ProductAction,
        state: ProductState
    ): Unit = when (action) {
        is ProductInternalAction.ProductLoaded -> loadPromotions(this, state)
        is ProductUiAction.Click.Promotion.Body -> showMainPopup(this, state, action.promotionId)
        is ProductUiAction.Click.Promotion.Content -> onPromotionContentClick(
            environment = this,
            productState = state,
            promotionId = action.promotionId
        )
        is ProductUiAction.Click.Promotion.Disable -> disablePromotion(this, state, action.promotionId)
        is ProductUiAction.Click.Promotion.Enable -> enablePromotion(this, state, action.promotionId)
        is ProductUiAction.Click.Promotion.Switch -> onPromotionSwitched(this, action.isChecked, state, action.promotionId)
        else -> Unit
    }

    private fun createDateFormat(): SimpleDateFormat {
        // Two-digit day, full month name in the injected locale, four-digit year.
        return SimpleDateFormat("dd MMMM yyyy", locale)
    }

    /**
     * Only runs for the user's own product whose entity is present and has a non-empty promotions
     * list; a null entity, a null list or an empty list skips the request entirely.
     */
    private fun loadPromotions(environment: Environment<ProductAction>, productState: ProductState) {
        if (productState.isMyProduct) {
            val productEntity = productState.productEntity
            if (productEntity != null && productEntity.promotions?.isNotEmpty() == true) {
                // Both outcomes post an update: success posts the fetched list, and any error
                // posts Update(null) instead of showing an error to the user.
                environment.tasks.set(
                    TASK_LOAD,
                    vasRepository.getAutoPromotions(productState.productId)
                        .subscribeOn(schedulersFactory.work)
                        .toTask({ postPromotionsUpdate(environment, it) }, { postPromotionsUpdate(environment, null) })
                )
            }
        }
    }

    private fun postPromotionsUpdate(
        environment: Environment<ProductAction>,
        list: List<VasAutoRenewalEntity>?,
    ) {
        // A null list here means the auto-renewal load failed.
        environment.actions.post(ProductInternalAction.Promotions.Update(list))
    }

    private fun showMainPopup(
        environment: Environment<ProductAction>,
        productState: ProductState,
        promotionId: String
    ) {
        // An unknown promotion id ends the call silently, as it does in every handler that uses
        // findPromotion.
        val promotion = findPromotion(productState, promotionId) ?: return
        environment.actions.post(
            ProductViewAction.Promotions.ShowMainPopup(
                description = promotion.infoText,
                title = promotion.infoTitle,
                iconUrl = promotion.promotionType.iconUrl
            )
        )
    }

    private fun onPromotionContentClick(
        environment: Environment<ProductAction>,
        productState: ProductState,
        promotionId: String
    ) {
        val promotion = findPromotion(productState, promotionId) ?: return

        // The promotion's numeric type id is mapped to a VAS type, and the loaded auto-renewal
        // list is searched for an entry of that type. If the list or its inner list is null, this
        // gives null and is treated as "no auto-renewal".
        val vasType = vasTypeMapper.map(promotion.promotionType.intId)
        val typedPromotion = productState.promotions?.run {
            promotions?.firstOrNull { it.vasType == vasType }
        }

        val isFree = isSourceTwo(promotion)
        val promotionName = promotion.promotionType.name
        val dateEnd = formatDateEnd(promotion.dateEnd)
        val iconUrl = promotion.promotionType.iconUrl

        // With no matching auto-renewal entry, the enable popup is shown and carries promotionId
        // so a later Enable click can find the promotion; otherwise only an info popup is shown.
        if (typedPromotion == null) {
            environment.actions.post(
                ProductViewAction.Promotions.ShowEnablePopup(
                    fromTariff = isFree,
                    name = promotionName,
                    promotionId = promotionId,
                    date = dateEnd,
                    iconUrl = iconUrl
                )
            )
        } else {
            environment.actions.post(
                ProductViewAction.Promotions.ShowInfoPopup(
                    fromTariff = isFree,
                    name = promotionName,
                    date = dateEnd,
                    iconUrl = iconUrl
                )
            )
        }
    }

    private fun isSourceTwo(entity: PromotionEntity): Boolean {
        // True only when source equals the constant 2; the result is what the popups receive as
        // fromTariff.
        return entity.source == PROMOTION_ITEM_STATUS_ACTIVE
    }

    private fun formatDateEnd(seconds: Long?): String? {
        // A null end date yields a null date string rather than a formatted one.
        seconds ?: return null

        // The value is in seconds and Date expects milliseconds, so 86400 becomes 86,400,000 ms,
        // one day after the epoch; the formatted day depends on the device time zone.
        val date = Date(seconds * 1000)

        return dateFormat.format(date)
    }

    private fun onPromotionSwitched(
        environment: Environment<ProductAction>,
        isChecked: Boolean,
        productState: ProductState,
        promotionId: String
    ) {
        val promotion = findPromotion(productState, promotionId) ?: return
        // Turning the switch on logs analytics and enables right away. Turning it off only asks
        // for confirmation, and the real disable waits for a separate Disable click.
        if (isChecked) {
            analytics.setAutoProlongationOnProduct(
                true, promotion.promotionType.intId, promotionId, productState.productId)
            enablePromotion(environment, productState, promotionId)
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

    private fun enablePromotion(
        environment: Environment<ProductAction>,
        productState: ProductState,
        promotionId: String
    ) {
        // Reached both from an Enable click and from switching on.
        val promotion = findPromotion(productState, promotionId) ?: return

        // The request is registered under TASK_ENABLE; the server's returned list replaces the
        // auto-renewal data on success.
        environment.tasks.set(
            TASK_ENABLE,
            vasRepository.addAutoPromotion(promotion.promotionType.intId, productState.productId)
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { showEnableLoading(environment, it) }
                .toTask(
                    { onEnableSuccess(environment, it, promotion) },
                    { onEnableError(environment, it) }
                )
        )
    }

    private fun showEnableLoading(
        environment: Environment<ProductAction>,
        disposable: Disposable
    ) {
        environment.actions.post(ProductViewAction.ShowFullscreenLoading())
    }

    private fun onEnableSuccess(
        environment: Environment<ProductAction>,
        response: List<VasAutoRenewalEntity>,
        promotion: PromotionEntity,
    ) {
        // All three actions are posted together in this order, so loading is hidden before the
        // update and the info popup. The popup is built from the promotion captured when enable
        // began, not from the response.
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductInternalAction.Promotions.Update(response),
                ProductViewAction.Promotions.ShowInfoPopup(
                    fromTariff = isSourceTwo(promotion),
                    name = promotion.promotionType.name,
                    date = formatDateEnd(promotion.dateEnd),
                    iconUrl = promotion.promotionType.iconUrl
                )
            )
        )
    }

    private fun onEnableError(environment: Environment<ProductAction>, throwable: Throwable) {
        // Loading is hidden before the error is shown, matching the success path.
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductViewAction.ShowError(throwable)
            )
        )
    }

    private fun disablePromotion(
        environment: Environment<ProductAction>,
        productState: ProductState,
        promotionId: String
    ) {
        val promotion = findPromotion(productState, promotionId) ?: return

        // Analytics is recorded with false before the request runs, so it is logged even if
        // removal later fails.
        analytics.setAutoProlongationOnProduct(
            false, promotion.promotionType.intId, promotionId, productState.productId)
        // Unlike the enable path, success shows no popup; it only hides loading and updates the
        // list.
        environment.tasks.set(
            TASK_DISABLE,
            vasRepository.removeAutoPromotions(promotion.promotionType.intId, productState.productId)
                .subscribeOn(schedulersFactory.work)
                .doOnSubscribe { showDisableLoading(environment, it) }
                .toTask(
                    { hideLoadingAndUpdate(environment, it) },
                    { hideLoadingAndShowError(environment, it) }
                )
        )
    }

    private fun showDisableLoading(
        environment: Environment<ProductAction>,
        disposable: Disposable
    ) {
        environment.actions.post(ProductViewAction.ShowFullscreenLoading())
    }

    private fun hideLoadingAndUpdate(
        environment: Environment<ProductAction>,
        list: List<VasAutoRenewalEntity>,
    ) {
        // The list returned by the removal call becomes the new auto-renewal data.
        environment.actions.post(
            listOf(
                ProductViewAction.HideFullscreenLoading(),
                ProductInternalAction.Promotions.Update(list)
            )
        )
    }

    private fun hideLoadingAndShowError(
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

    private fun findPromotion(productState: ProductState, promotionId: String): PromotionEntity? {
        // Searches the product's own promotions by id and returns the first match; it is null if
        // the entity, its promotions or a match is missing.
        return productState.productEntity
            ?.promotions
            ?.firstOrNull { it.id == promotionId }
    }

    companion object {
        /**
         * Each operation uses its own task key, so load, enable and disable requests are
         * registered separately.
         */
        private const val TASK_LOAD: String = "load_promotions"
        private const val TASK_ENABLE: String = "enable_promotion"
        private const val TASK_DISABLE: String = "disable_promotion"

        private const val PROMOTION_ITEM_STATUS_ACTIVE = 2
    }
}
