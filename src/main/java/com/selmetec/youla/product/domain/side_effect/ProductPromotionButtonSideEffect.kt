/*
 * Sets up the promote button for the seller's own product. After ProductLoaded, it checks a
 * product flag chosen by an A/B switch. If the product qualifies, it builds the button text from
 * the current user's active-seller status and the A/B config, and posts it. A Promote click routes
 * to the VAS list.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.R
import com.selmetec.youla.active_seller_vas.domain.ActiveSellerVasInteractor
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.config.api.model.ABTests
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductInternalAction
import com.selmetec.youla.product.domain.action.ProductRouterAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.utils.rx.SchedulersFactory

import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask

import io.reactivex.Single

import javax.inject.Inject

@ActivityScope
class ProductPromotionButtonSideEffect @Inject constructor(
        private val abConfigProvider: AbConfigProvider,
        private val activeSellerVasInteractor: ActiveSellerVasInteractor,
        private val userInfoProvider: CurrentUserInfoProvider,
        private val schedulersFactory: SchedulersFactory,
        private val resourceProvider: ResourceProvider
) : SideEffect<ProductAction, ProductState> {

    override fun Environment<ProductAction>.invoke(
            action: ProductAction,
            state: ProductState
    ) = when (action) {
        is ProductInternalAction.ProductLoaded -> loadPromotionButton(this, state)
        is ProductUiAction.Click.Promote -> actions.post(ProductRouterAction.OpenVasList())
        else -> {}
    }

    private fun loadPromotionButton(
            environment: Environment<ProductAction>,
            prevState: ProductState
    ) {
        // Only the owner's product gets a button. For other products nothing is posted.
        if (!prevState.isMyProduct) {
            return
        }
        val currentTests = abConfigProvider.provideAbTestConfigCached().tests
        val hasVasAvailability = when {
            // With productBoostNewFlow on, isHasVas decides; otherwise isCanPromote decides. A
            // null product or a null flag counts as false, so no task starts.
            currentTests.productBoostNewFlow -> prevState.product?.isHasVas.orFalse()
            else -> prevState.product?.isCanPromote.orFalse()
        }
        if (hasVasAvailability) {
            environment.tasks.set(
                key = "promotion_button",
                task = buildPromotionText(prevState, currentTests)
                    .subscribeOn(schedulersFactory.work)
                    .toTask(
                            onSuccess = { environment.postPromotionButton(it) },
                            onError = { environment.postDefaultPromotionButton() }
                    )
            )
        }
    }

    private fun buildPromotionText(
            productState: ProductState,
            abTestConfig: ABTests
    ): Single<String> {
        // Chains three steps: fetch the current user, ask the interactor whether active-seller VAS
        // is enabled for this product, then map that answer to text. A missing activeSeller counts
        // as not active.
        return userInfoProvider.getUserSingle()
                .flatMap { user ->
                    activeSellerVasInteractor.isActiveSellerVasEnabled(
                            isActiveSeller = user.activeSeller?.isActive.orFalse(),
                            productId = productState.productId
                    )
                }
                .map { isActiveSellerVasEnabled ->
                    when (isActiveSellerVasEnabled) {
                        // If active-seller VAS is enabled, the button offers free promotion.
                        true -> resourceProvider.getString(R.string.product_promote_for_free)
                        else -> {
                            // Looks up the per-category text in the A/B map, keyed by the
                            // product's category, or by an empty string when the category is null.
                            // If the map is null or has no entry for that key, the text is
                            // sell_faster.
                            abTestConfig.productBoostButtonText
                                    ?.get(productState.product?.category.orEmpty())
                                    ?: resourceProvider.getString(R.string.sell_faster)
                        }
                    }
                }
    }

    private fun Environment<ProductAction>.postPromotionButton(name: String) {
        actions.post(ProductInternalAction.PromotionButton(name))
    }

    /**
     * Uses the same sell_faster text as the fallback in buildPromotionText, so an error and a
     * missing category entry show the same button.
     */
    private fun Environment<ProductAction>.postDefaultPromotionButton() {
        actions.post(ProductInternalAction.PromotionButton(
                text = resourceProvider.getString(R.string.sell_faster)
        ))
    }
}
