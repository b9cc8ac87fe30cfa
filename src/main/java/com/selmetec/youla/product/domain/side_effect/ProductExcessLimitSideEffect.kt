/*
 * Handles the publish-over-limit action by choosing what to open from the type of the current
 * publish strategy. A list strategy opens the limits screen for the product carried by the action.
 * Tariff create and upgrade types, including their trial forms, build TariffFlowInitData from the
 * strategy's tariff info and the loaded product, then open the addition flow. An inactive tariff
 * shows its popup only when one is defined. Any other strategy type posts nothing.
 */
package com.selmetec.youla.product.domain.side_effect

import com.selmetec.youla.payment_services.domain.model.AdditionLiteFlowData
import com.selmetec.youla.payment_services.models.presentation.PaidPopupSupportData
import com.selmetec.youla.product.domain.ProductState
import com.selmetec.youla.product.domain.action.ProductAction
import com.selmetec.youla.product.domain.action.ProductUiAction
import com.selmetec.youla.product.domain.action.ProductViewAction
import com.selmetec.youla.product.domain.model.StrategyEntity
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.utils.CostFormatter
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import javax.inject.Inject

class ProductExcessLimitSideEffect @Inject constructor(private val costFormatter: CostFormatter)
    : SideEffect<ProductAction, ProductState> {

    override fun Environment<ProductAction>.invoke(action: ProductAction, state: ProductState) = invokeWith(this, action, state)


    /**
     * Every action other than ExcessLimit is ignored here.
     */
    private fun invokeWith(environment: Environment<ProductAction>, action: ProductAction, state: ProductState) {
        when (action) {
            is ProductUiAction.Publish.ExcessLimit -> onExcessLimit(environment, action, state)
            else -> Unit
        }
    }

    private fun onExcessLimit(environment: Environment<ProductAction>, action: ProductUiAction.Publish.ExcessLimit, state: ProductState) {
        when (state.publishStrategy.strategy.type) {
            StrategyEntity.Type.PUBLISH_LIST -> {
                // This branch uses the product carried by the action, while the tariff branches
                // read state.product instead.
                post(environment.actions, ProductViewAction.Publish.OpenLimits(action.product))
            }
            StrategyEntity.Type.TARIFF_CREATE, StrategyEntity.Type.TRIAL_TARIFF_CREATE,
            StrategyEntity.Type.TRIAL_TARIFF_UPGRADE, StrategyEntity.Type.TARIFF_UPGRADE -> {
                val strategy = state.publishStrategy
                // Without a loaded product, the tariff branches post nothing at all.
                val product = state.product ?: return
                // A missing tariff id becomes an empty string and the source is fixed as "limits".
                // The card id stays null when there is no tariff info.
                val additionLiteFlowData = AdditionLiteFlowData(
                        strategy.tariffInfo?.id ?: "",
                        product.productId,
                        "limits",
                        null,
                        null,
                        null,
                        "",
                        0L,
                        strategy.tariffInfo?.cardId
                )
                // The popup title is the formatted price. The image is the first image's link, or
                // an empty string when there are no images.
                val data = PaidPopupSupportData(
                        title = costFormatter.priceFormatter.format(product.price, product.priceText),
                        message = product.productName,
                        imageUrl = product.imageList
                                ?.firstOrNull()
                                ?.link
                                ?: ""
                )

                // The trial flag comes from the strategy itself. The payment button text comes
                // from the publish-strategy item in state, falling back to an empty string.
                val tariffFlowInitData = TariffFlowInitData()
                        .withIsTrial(strategy.strategy.isTrialTariffStrategy())
                        .withAdditionLiteFlowData(additionLiteFlowData)
                        .withProductId(product.productId)
                        .withPopupSupportData(data)
                        .withPaymentSelectionDescription(strategy.tariffInfo?.paymentSelectionDescription ?: "")
                        .withPaymentBtn(state.items.publishStrategy?.buttonState?.text ?: "")

                post(environment.actions, ProductViewAction.Publish.OpenAdditionFlow(tariffFlowInitData))
            }
            StrategyEntity.Type.TARIFF_INACTIVE -> {
                // Posts only when both the tariff info and its inactive popup are present.
                state.publishStrategy.tariffInfo?.let {
                    it.popupInactive?.let { info ->
                        post(environment.actions, ProductViewAction.Publish.PopupTariffInactive(info.title, info.description, info.action))
                    }
                }
            }
            else -> Unit
        }
    }
}
