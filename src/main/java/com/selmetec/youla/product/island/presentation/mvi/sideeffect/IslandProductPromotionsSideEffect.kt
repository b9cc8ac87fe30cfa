/*
 * Handles user actions on the product's promotions block: showing info, enable and disable popups,
 * and turning automatic renewal of a promotion on or off through the repository. The invoke entry
 * point forwards to invokeWith, which picks a handler by click type; each handler first looks up
 * the promotion by id in the current state and does nothing if it is missing. Enable and disable
 * run a repository call on the work scheduler as a keyed task and show full screen loading on
 * subscription. They then post an updated promotions list built by withAutoRenewal, or an error
 * action on failure.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.models.domain.VasAutoRenewalEntity
import com.selmetec.youla.models.domain.VasType
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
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

import timber.log.Timber

@ActivityScope
class IslandProductPromotionsSideEffect @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
    private val analytics: VasAutoRenewalAnalytics,
    private val vasRepository: VasRepository,
    private val locale: Locale,
) : SideEffect<IslandProductAction, IslandProductState> {
    /**
     * Built on first use by formatTimeToFinish with the injected locale.
     */
    private val dateFormat = lazyNone { createDateFormat() }

    /**
     * Maps a promotion type to the numeric id passed to analytics and the repository; any type
     * other than the three named ones is logged as an error and yields -1.
     */
    private fun toVasId(type: ProductBlock.PromotionsItem.Type): Long =
        when (type) {
            ProductBlock.PromotionsItem.Type.SUPER -> 3
            ProductBlock.PromotionsItem.Type.TURBO -> 2
            ProductBlock.PromotionsItem.Type.PREMIUM -> 1
            else -> {
                Timber.e(IllegalArgumentException("Unknown vas.id: -1"))
                -1L
            }
        }

    private fun createDateFormat() = SimpleDateFormat("dd MMMM yyyy", locale)

    private fun onPromotionSwitch(
        environment: Environment<IslandProductAction>,
        isChecked: Boolean,
        productState: IslandProductState,
        promotionId: String,
    ) {
        val promotion = findPromotion(productState, promotionId) ?: return
        // Turning the switch on logs the enable event and starts the request at once; turning it
        // off makes no request here and only shows a confirmation popup.
        if (isChecked) {
            analytics.setAutoProlongationOnProduct(
                true,
                toVasId(promotion.autopromotion.type),
                promotionId,
                productState.productId,
            )
            enablePromotion(environment, productState, promotionId)
        } else {
            environment.actions.post(
                IslandProductViewAction.Promotions.ShowDisablePopup(
                    name = promotion.title,
                    promotionId = promotionId,
                    iconUrl = promotion.iconUrl,
                ),
            )
        }
    }

    /**
     * Returns a copy of the state's promotion list in which the given promotion's autopromotion
     * flag follows the repository reply: enabled if the returned renewal entities contain its
     * type, disabled otherwise. For example, if the entities hold only a TURBO entry and the
     * promotion is SUPER, SUPER is set to disabled. With no promotions in state the result is an
     * empty list.
     */
    private fun withAutoRenewal(
        state: IslandProductState,
        entities: List<VasAutoRenewalEntity>,
        promotion: ProductBlock.PromotionsItem.Promotion,
    ): List<ProductBlock.PromotionsItem.Promotion> = state.promotions
        ?.promotions
        ?.toMutableList()
        ?.apply {
            val vasEntity = entities
                .firstOrNull { it.type == promotion.autopromotion.type.toVasType() }
            // indexOf compares by equality, so a promotion taken from this same state list is
            // found at its position.
            val index = indexOf(promotion)
            if (vasEntity != null) {
                set(index, promotion.copy(autopromotion = promotion.autopromotion.copy(isEnabled = true)))
            } else {
                set(index, promotion.copy(autopromotion = promotion.autopromotion.copy(isEnabled = false)))
            }
        }
        .orEmpty()

    private fun openPromotionInfo(
        environment: Environment<IslandProductAction>,
        productState: IslandProductState,
        promotionId: String,
    ) {
        val promotion = findPromotion(productState, promotionId) ?: return
        environment.actions.post(
            IslandProductViewAction.Promotions.ShowMainPopup(
                promotion.infoText,
                promotion.infoTitle,
                promotion.iconUrl,
            ),
        )
    }

    private fun showPromotionPopup(
        environment: Environment<IslandProductAction>,
        productState: IslandProductState,
        promotionId: String,
    ) {
        val promotion = findPromotion(productState, promotionId) ?: return
        val isFromTariff = promotion.isFromTariff
        val title = promotion.title
        // Null when the promotion has no time to finish.
        val activationTime = formatTimeToFinish(promotion.timeToFinish)
        val iconUrl = promotion.iconUrl
        // An already enabled promotion gets the info popup; a disabled one gets the enable popup,
        // which also carries the promotion id.
        if (promotion.autopromotion.isEnabled) {
            environment.actions.post(
                IslandProductViewAction.Promotions.ShowInfoPopup(
                    fromTariff = isFromTariff,
                    name = title,
                    date = activationTime,
                    iconUrl = iconUrl,
                ),
            )
        } else {
            environment.actions.post(
                IslandProductViewAction.Promotions.ShowEnablePopup(
                    isFromTariff,
                    title,
                    promotionId,
                    activationTime,
                    iconUrl,
                ),
            )
        }
    }

    private fun disablePromotion(
        environment: Environment<IslandProductAction>,
        state: IslandProductState,
        promotionId: String,
    ) {
        // Both the promotions block and the promotion must exist; the later non-null assertion
        // relies on this check against the same state object.
        state.promotions ?: return
        val promotion = findPromotion(state, promotionId) ?: return
        // Analytics is sent before the request starts, so the event is logged even if the request
        // fails.
        analytics.setAutoProlongationOnProduct(
            false,
            toVasId(promotion.autopromotion.type),
            promotionId,
            state.productId,
        )
        // The request is stored as a task under a fixed key; on success the updated list is built
        // from the state captured when this handler ran, not from any later state.
        environment.tasks["disable_promotion"] = vasRepository
            .removeAutoPromotions(toVasId(promotion.autopromotion.type), state.productId)
            .subscribeOn(schedulersFactory.work)
            .doOnSubscribe(::showDisableLoading.invoke(environment))
            .toTask(
                { entities ->
                    val updatedPromotions = state.promotions!!
                        .copy(promotions = withAutoRenewal(state, entities, promotion))
                    environment.actions.post(
                        listOf(IslandProductInternalAction.Promotions.Update(updatedPromotions)),
                    )
                },
                { e -> environment.actions.post(listOf(IslandProductViewAction.Error(e))) },
            )
    }

    /**
     * Returns a subscription callback, so the loading action is posted when the request is
     * subscribed rather than when the chain is built.
     */
    private fun showDisableLoading(environment: Environment<IslandProductAction>) = { _: Disposable ->
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(true))
    }

    private fun enablePromotion(
        environment: Environment<IslandProductAction>,
        state: IslandProductState,
        promotionId: String,
    ) {
        state.promotions ?: return
        val promotion = findPromotion(state, promotionId) ?: return
        // Works like disabling, but on success posts the list update and the info popup together
        // in one batch, with the popup showing the promotion's end date.
        environment.tasks["enable_promotion"] = vasRepository
            .addAutoPromotion(toVasId(promotion.autopromotion.type), state.productId)
            .subscribeOn(schedulersFactory.work)
            .doOnSubscribe(::showEnableLoading.invoke(environment))
            .toTask(
                { entities ->
                    val updatedPromotions = state.promotions!!
                        .copy(promotions = withAutoRenewal(state, entities, promotion))
                    val promotionsUpdate = IslandProductInternalAction.Promotions.Update(updatedPromotions)
                    val isFromTariff = promotion.isFromTariff
                    val title = promotion.title
                    val activationTime = formatTimeToFinish(promotion.timeToFinish)
                    val iconUrl = promotion.iconUrl
                    environment.actions.post(listOf(
                        promotionsUpdate,
                        IslandProductViewAction.Promotions.ShowInfoPopup(
                            fromTariff = isFromTariff,
                            name = title,
                            date = activationTime,
                            iconUrl = iconUrl,
                        ),
                    ))
                },
                { e -> environment.actions.post(listOf(IslandProductViewAction.Error(e))) },
            )
    }

    private fun showEnableLoading(environment: Environment<IslandProductAction>) = { _: Disposable ->
        environment.actions.post(IslandProductInternalAction.FullScreenLoading(true))
    }

    /**
     * Returns null when the state has no promotions block or no promotion with that id.
     */
    private fun findPromotion(state: IslandProductState, promotionId: String) = state.promotions
        ?.promotions
        ?.firstOrNull {
            it.id == promotionId
        }

    /**
     * Treats the value as seconds from now and formats the resulting moment as day, full month
     * name and year. Converting to Long before multiplying keeps large values from overflowing
     * Int, e.g. 3,000,000 seconds become 3,000,000,000 ms.
     */
    private fun formatTimeToFinish(seconds: Int?) = seconds?.let {
        val timestamp = System.currentTimeMillis() + it.toLong() * 1000
        val date = Date(timestamp)

        dateFormat.value.format(date)
    }

    /**
     * Gives the VasType that withAutoRenewal compares with the types of the repository entities.
     */
    private fun ProductBlock.PromotionsItem.Type.toVasType() = when (this) {
        ProductBlock.PromotionsItem.Type.SUPER -> VasType.SUPER
        ProductBlock.PromotionsItem.Type.TURBO -> VasType.TURBO
        ProductBlock.PromotionsItem.Type.PREMIUM -> VasType.PREMIUM
        ProductBlock.PromotionsItem.Type.UNKNOWN -> VasType.UNKNOWN
    }

    override fun Environment<IslandProductAction>.invoke(action: IslandProductAction, state: IslandProductState) {
        invokeWith(this, action, state)
    }

    private fun invokeWith(
        environment: Environment<IslandProductAction>,
        action: IslandProductAction,
        state: IslandProductState,
    ) {
        // Each promotion click variant goes to exactly one handler; all other actions are ignored
        // here.
        when (action) {
            is IslandProductUiAction.Click.Promotion.Body -> {
                openPromotionInfo(environment, state, action.promotionId)
            }
            is IslandProductUiAction.Click.Promotion.Content -> {
                showPromotionPopup(environment, state, action.promotionId)
            }
            is IslandProductUiAction.Click.Promotion.Disable -> {
                disablePromotion(environment, state, action.promotionId)
            }
            is IslandProductUiAction.Click.Promotion.Enable -> {
                enablePromotion(environment, state, action.promotionId)
            }
            is IslandProductUiAction.Click.Promotion.Switch -> {
                onPromotionSwitch(environment, action.isChecked, state, action.promotionId)
            }
            else -> Unit
        }
    }
}
