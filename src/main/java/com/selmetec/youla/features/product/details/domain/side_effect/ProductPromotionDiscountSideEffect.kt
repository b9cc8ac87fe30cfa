/*
 * Loads the first-promotion discount for the viewer's own product and turns the result into
 * actions. When ProductLoaded arrives, it applies the same owner and boost-flag checks as the
 * promotion button. It then requests discounts only if the A/B view type is "block" or "tooltip".
 * The request runs on the work scheduler as a keyed environment task. Its result is posted as
 * Loaded.Block, Loaded.Tooltip, Loaded.Empty or Error. A Loaded.Tooltip action comes back into
 * this same side effect, which reposts it as a ShowTooltip view action. A promotion-discount click
 * opens the VAS list for the discount.
 */
package com.selmetec.youla.features.product.details.domain.side_effect

import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.features.product.details.domain.ProductState
import com.selmetec.youla.features.product.details.domain.action.ProductAction
import com.selmetec.youla.features.product.details.domain.action.ProductInternalAction
import com.selmetec.youla.features.product.details.domain.action.ProductRouterAction
import com.selmetec.youla.features.product.details.domain.action.ProductUiAction
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction
import com.selmetec.youla.models.domain.PromotionDiscountEntity
import com.selmetec.youla.repository.PromotionDiscountRepository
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

    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) = invokeWith(this, action, state)

    private fun invokeWith(
        environment: Environment<ProductAction>,
        action: ProductAction,
        state: ProductState
    ) {
        // Loaded.Tooltip is posted by onDiscountLoaded and returns here, so the tooltip is shown
        // only after a successful load.
        when {
            action is ProductInternalAction.ProductLoaded -> loadPromotionDiscount(environment, state)
            action is ProductInternalAction.PromotionDiscount.Loaded.Tooltip -> environment.actions.post(
                ProductViewAction.PromotionDiscount.ShowTooltip(
                    iconUrl = action.iconUrl,
                    title = action.title
                )
            )
            action is ProductUiAction.Click.PromotionDiscount -> environment.actions.post(
                ProductRouterAction.OpenVasListForPromotionDiscount()
            )
        }
    }

    private fun loadPromotionDiscount(
        environment: Environment<ProductAction>,
        state: ProductState
    ) {
        if (!state.isMyProduct) return

        val tests = abConfigProvider
            .provideAbTestConfigCached()
            .tests

        // The new boost flow relies on the VAS flag, the old one on the promote flag
        val canPromote = if (tests.productBoostNewFlow) {
            state.product?.isHasVas.orFalse()
        } else {
            state.product?.isCanPromote.orFalse()
        }
        // If the product cannot be promoted, the method returns before any request is made and no
        // PromotionDiscount action is posted.
        if (!canPromote) return

        val promotionFirstDiscountViewType = tests.promotionFirstDiscountViewType
        // Any other view type, including null, also skips the request and posts nothing.
        if (promotionFirstDiscountViewType != "block" && promotionFirstDiscountViewType != "tooltip") return

        // The view type read at this point is captured and passed to the success callback, so the
        // result is mapped with this value rather than with a later one. The task is stored under
        // a fixed key in environment.tasks.
        environment.tasks["promotion_discount_load"] = promotionDiscountRepository
            .getPromotionDiscount(state.productId)
            .subscribeOn(schedulersFactory.work)
            .toTask(
                { discounts -> onDiscountLoaded(environment, promotionFirstDiscountViewType, discounts) },
                { throwable -> onDiscountError(environment, throwable) }
            )
    }

    private fun onDiscountLoaded(
        environment: Environment<ProductAction>,
        promotionFirstDiscountViewType: String?,
        discounts: List<PromotionDiscountEntity>
    ) {
        // Only the first discount in the list is used. An empty list posts Loaded.Empty and
        // returns early.
        val firstDiscount = discounts.firstOrNull()
            ?: return run {
                environment.actions.post(
                    ProductInternalAction.PromotionDiscount.Loaded.Empty()
                )
            }

        // Maps the captured view type to an action: "block" carries alias and description as well,
        // and "tooltip" carries only the icon and the title. Any other value of the nullable
        // parameter falls to Loaded.Empty.
        when (promotionFirstDiscountViewType) {
            "block" -> environment.actions.post(
                ProductInternalAction.PromotionDiscount.Loaded.Block(
                    alias = firstDiscount.alias,
                    description = firstDiscount.description,
                    iconUrl = firstDiscount.iconUrl,
                    title = firstDiscount.title
                )
            )
            "tooltip" -> environment.actions.post(
                ProductInternalAction.PromotionDiscount.Loaded.Tooltip(
                    iconUrl = firstDiscount.iconUrl,
                    title = firstDiscount.title
                )
            )
            else -> environment.actions.post(
                ProductInternalAction.PromotionDiscount.Loaded.Empty()
            )
        }
    }

    /**
     * The throwable is not inspected, so every failure maps to the same Error action.
     */
    private fun onDiscountError(
        environment: Environment<ProductAction>,
        throwable: Throwable
    ) {
        environment.actions.post(
            ProductInternalAction.PromotionDiscount.Error()
        )
    }
}
