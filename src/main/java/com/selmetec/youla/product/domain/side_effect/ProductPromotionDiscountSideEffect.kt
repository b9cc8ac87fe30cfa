/*
 * Turns product actions into a first-discount offer for promotions on the viewer's own product. On
 * ProductLoaded, loadPromotionDiscount checks ownership and an eligibility flag chosen by the A/B
 * config. If the configured view type is "block" or "tooltip", it fetches discounts on the work
 * scheduler and posts the first one back as a Loaded.Block or Loaded.Tooltip action. A
 * Loaded.Tooltip that reaches invoke becomes a ShowTooltip view action, and a click on the
 * discount posts a router action.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.models.domain.PromotionDiscountEntity
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductRouterAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.product.domain.action.ProductViewAction
import com.selmetec.youla.repository.PromotionDiscountRepository
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.utils.rx.SchedulersFactory
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import javax.inject.Inject

@ActivityScope
class ProductPromotionDiscountSideEffect @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val promotionDiscountRepository: PromotionDiscountRepository,
    private val schedulersFactory: SchedulersFactory
) : SideEffect<ProductAction, ProductState> {

    /**
     * Called with the Environment as receiver; it forwards to invokeWith so the handlers can take
     * the environment as a plain argument.
     */
    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) {
        invokeWith(this, action, state)
    }

    private fun invokeWith(
        environment: Environment<ProductAction>,
        action: ProductAction,
        state: ProductState
    ) {
        // Only these three action types do anything; other actions pass through with no effect.
        when (action) {
            is ProductInternalAction.ProductLoaded -> loadPromotionDiscount(
                environment,
                state
            )
            is ProductInternalAction.PromotionDiscount.Loaded.Tooltip -> environment.actions.post(
                ProductViewAction.PromotionDiscount.ShowTooltip(
                    action.iconUrl,
                    action.title
                )
            )
            is ProductUiAction.Click.PromotionDiscount -> environment.actions.post(
                ProductRouterAction.OpenVasListForPromotionDiscount()
            )
        }
    }

    private fun showPromotionDiscount(viewType: String, environment: Environment<ProductAction>, discountList: List<PromotionDiscountEntity>) {
        // An empty list posts no action at all, not even Empty, and only the first entry is used
        // when several come back.
        val discount = discountList.firstOrNull() ?: return

        // Block keeps alias, description, icon and title, while tooltip keeps only icon and title.
        if (viewType == VAS_VIEW_TYPE_BLOCK) {
            environment.actions.post(
                ProductInternalAction.PromotionDiscount.Loaded.Block(
                    discount.alias,
                    discount.description,
                    discount.iconUrl,
                    discount.title
                )
            )
        } else if (viewType == VAS_VIEW_TYPE_TOOLTIP) {
            environment.actions.post(
                ProductInternalAction.PromotionDiscount.Loaded.Tooltip(
                    discount.iconUrl,
                    discount.title
                )
            )
        } else {
            environment.actions.post(ProductInternalAction.PromotionDiscount.Loaded.Empty())
        }
    }

    private fun loadPromotionDiscount(
        environment: Environment<ProductAction>,
        state: ProductState
    ) {
        // Discount offers are loaded only for the user's own product.
        if (!state.isMyProduct) {
            return
        }

        val tests = abConfigProvider.provideAbTestConfigCached().tests
        // The A/B flag picks which product field counts as eligibility, and a missing product
        // counts as not eligible through orFalse.
        val hasAvailablePromotion = if (tests.productBoostNewFlow) {
            state.product?.isHasVas.orFalse()
        } else {
            state.product?.isCanPromote.orFalse()
        }

        if (!hasAvailablePromotion) {
            return
        }

        val viewType = tests.promotionFirstDiscountViewType
        // Any other view type skips the request entirely.
        if (viewType == VAS_VIEW_TYPE_BLOCK || viewType == VAS_VIEW_TYPE_TOOLTIP) {
            // The view type captured here is the one used later to pick the Loaded action.
            environment.tasks.set(
                "promotion_discount_load", promotionDiscountRepository
                .getPromotionDiscount(state.productId)
                .subscribeOn(schedulersFactory.work)
                .toTask(
                    onSuccess = { showPromotionDiscount(viewType, environment, it) },
                    onError = { onPromotionDiscountError(environment, it) }
                )
            )
        }
    }

    /**
     * The throwable is dropped, and only a generic Error action is posted.
     */
    private fun onPromotionDiscountError(environment: Environment<ProductAction>, throwable: Throwable) {
        environment.actions.post(ProductInternalAction.PromotionDiscount.Error())
    }
}

private const val VAS_VIEW_TYPE_TOOLTIP = "tooltip"

private const val VAS_VIEW_TYPE_BLOCK = "block"
