/*
 * Turns user actions in the paid promotion flow into analytics events. Callers must assign both
 * `curState` and `state` before calling any method that reads them, or Kotlin throws
 * UninitializedPropertyAccessException. Most methods first check the type of `state` and silently
 * drop the event if the flow is elsewhere. When the check passes, they build a JSON payload from
 * `curState` through `toJsonParams`, whose block appends the fields for that event, and send it to
 * `YVasAnalytics`. The retry, error and buy-press methods skip the state check and take the
 * product directly. The auto-renewal methods forward IDs to `VasAutoRenewalAnalytics`.
 */
package com.selmetec.youla.domain.delegates

import com.selmetec.youla.data.model.product.VasProduct
import com.selmetec.youla.di.scope.payments.PaymentsServicesScope
import com.selmetec.youla.domain.YVasAnalytics
import com.selmetec.youla.domain.statemachine.State
import com.selmetec.youla.domain.statemachine.VasFlowState
import com.selmetec.youla.models.presentation.VasPromotionItemMeta
import com.selmetec.youla.payment_services.models.domain.AnalyticsOpenScreenData
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

@PaymentsServicesScope
class AnalyticDelegate @Inject constructor(
    private val analytics: YVasAnalytics,
    private val autoRenewalAnalytics: VasAutoRenewalAnalytics
) {

    /**
     * Flow data that every payload and auto-renewal ID is read from.
     */
    internal lateinit var curState: VasFlowState
    /**
     * State machine node used only to decide whether an event should fire. It is checked
     * separately from `curState`.
     */
    internal lateinit var state: State

    internal fun clickConfirmPayPromotion() {
        if (!isConfirmPayState()) return

        // A plain purchase reports payment method "0" where a promotion reports its type. Discount
        // and cost are added in both cases.
        val objJSON = curState.toJsonParams { json ->
            if (!curState.isPromotion) json.appendPaymentMethod("0")
            else json.appendPromotionType()
            json.appendDiscount()
            json.appendCost()
        }
        analytics.clickConfirmPay(curState.isPromotion, objJSON)
    }

    fun analyticClickRetryPay(product: VasProduct, promotionId: String?) {
        // A non-null `promotionId` doubles as the promotion flag. For example, `null` sends
        // `false`.
        analytics.clickRetryPay(promotionId != null, product, promotionId)
    }

    fun analyticShowErrorAlert(product: VasProduct, promotionId: String?) {
        analytics.showScreenErrorPay(promotionId != null, product, promotionId)
    }

    fun analyticPressBuyPromotion(product: VasProduct) {
        analytics.pressBuyPromotion(product)
    }

    internal fun analyticClickBuyBoostType() {
        if (!isPaymentMethodsState()) return
        val objJSON = curState.toJsonParams { json ->
            json.appendPromotionType()
            json.appendDiscount()
            json.appendCost()
            json.appendIsFirstPaid()
        }
        // The flag passed here is taken from `curState.isCardPayment`, unlike
        // `analyticClickBuyPromotionType`, which derives it from the payment method.
        analytics.clickBuyPromotionType(curState.isCardPayment, objJSON)
    }

    internal fun analyticClickBuyPromotionType() {
        if (!isCreatePromotionState()) return
        val objJSON = curState.toJsonParams { json ->
            json.appendPromotionType()
            json.appendDiscount()
            json.appendCost()
            json.appendIsFirstPaid()
            // Of the two buy-type events, only this one adds plan and promotion ID.
            json.appendPlan()
            json.appendPromotionId()
        }

        // payment method 2 is reported as card payment
        analytics.clickBuyPromotionType(curState.paymentMethod == 2, objJSON)
    }

    internal fun analyticClickDetails(meta: VasPromotionItemMeta) {
        // Only sent when the state is VasList.
        if (!isVasListState()) return
        val objJSON = curState.toJsonParams { json ->
            json.appendPromotionType(meta.alias, meta.id)
            json.appendDiscount(meta.analyticCosts.discount)
            json.appendCost(meta.analyticCosts.cost,
                meta.analyticCosts.costBonus,
                meta.analyticCosts.costOrigin
            )
        }

        analytics.clickPromotionTypeDetails(objJSON)
    }

    internal fun analyticClosePromotion() {
        if (!isVasListState()) return
        // Sends only the base parameters from `toJsonParams`, with no extra fields.
        analytics.showClosePromotionType(
            curState.toJsonParams()
        )
    }

    internal fun analyticCloseWebView() {
        if (!isPaymentWebViewState()) return

        val objJSON = curState.toJsonParams { json ->
            json.appendPromotionType()
            json.appendDiscount()
            json.appendCost()
            json.appendPaymentMethod()
            // Plan and promotion ID are added only for promotions.
            if (isPromotion) {
                json.appendPlan()
                json.appendPromotionId()
            }
        }

        analytics.closeWebViewBuyPromotion(curState.isPromotion, objJSON)
    }

    internal fun analyticPromote(analyticClickType: String) {
        if (!isVasListState()) return
        val objJSON = curState.toJsonParams { json ->
            json.appendClickType(analyticClickType)
            json.appendPromotionType()
            json.appendDiscount()
            json.appendCost()
        }

        analytics.clickPromotionType(curState.isPromotion, objJSON)
    }

    internal fun analyticShowBuyPromotion(isRestored: Boolean) {
        // A restored screen does not send the show event again. It fires only on a fresh entry
        // into `PaymentMethods`.
        if (isPaymentMethodsState() && !isRestored) {
            val objJSON = curState.buildShowByPromotionParams()
            analytics.showScreenBuyPromotion(objJSON)
        }
    }

    internal fun analyticShowConfirmPayAlert() {
        if (!isVasListState()) return
        val objJSON = curState.toJsonParams { json ->
            if (!curState.isPromotion) json.appendPaymentMethod("0"
            )
            else json.appendPromotionType()
            json.appendDiscount()
            json.appendCost()
        }
        analytics.showConfirmPayAlert(curState.isPromotion, objJSON)
    }

    internal fun analyticShowPopup(isRestored: Boolean) {
        if (isPaymentPopupState() && !isRestored) {
            val objJSON = curState.toJsonParams { json ->
                json.appendPromotionType()
                json.appendDiscount()
                json.appendCost()
                json.appendPaymentMethod()
                if (isPromotion) {
                    json.appendPlan()
                    json.appendPromotionId()
                }
            }
            analytics.showScreenPopup(curState.isPromotion, objJSON)
        }
    }

    internal fun analyticShowPromotion(params: List<AnalyticsOpenScreenData> = emptyList()) {
        // Skipped in the single-promo flow even when the list state is active.
        if (isVasListState() && !curState.isSinglePromoFlow) {
            val objJson = curState.toJsonParams { json ->
                if (params.isNotEmpty()) {
                    json.put(
                        "screen_promotion_config",
                        JSONArray(params.mapIndexed { index, item -> item.toJson(index + 1) })
                    )
                }
            }
            analytics.showScreenPromotionType(objJson)
        }
    }

    internal fun analyticShowWebViewBuyPromotion(isRestored: Boolean) {
        if (isPaymentWebViewState() && !isRestored) {
            val objJSON = curState.toJsonParams { json ->
                json.appendPromotionType()
                json.appendDiscount()
                json.appendCost()
                json.appendPaymentMethod()
                if (isPromotion) {
                    json.appendPlan()
                    json.appendPromotionId()
                }
            }

            analytics.showScreenWebViewBuyPromotion(curState.isPromotion, curState.isCardPayment, objJSON)
        }
    }

    internal fun analyticSwitchBonus(isChecked: Boolean) {
        if (!isVasListState()) return
        val objJSON = curState.toJsonParams { json ->
            json.appendEnabledBonus(isChecked)
            // The source screen is fixed to "promotion_type" because this event fires only from
            // the list state.
            json.put(
                "source_screen",
                "promotion_type"
            )
        }

        analytics.clickPromotionPayBonuses(objJSON)
    }

    private fun isCreatePromotionState(): Boolean {
        return state is State.CreatePromotion
    }

    private fun isVasListState(): Boolean {
        return state is State.VasList
    }

    private fun isPaymentMethodsState(): Boolean {
        return state is State.PaymentMethods
    }

    private fun isPaymentPopupState(): Boolean {
        // Both the waiting and the success popup count as the popup state.
        return state is State.WaitingPaymentPopup || state is State.SuccessPaymentPopup
    }

    private fun isConfirmPayState(): Boolean {
        return state is State.ConfirmPay
    }

    private fun isPaymentWebViewState(): Boolean {
        return state is State.PaymentWebView
    }

    /**
     * Reports the currently selected promotion type from `curState` and does not check `state`.
     */
    internal fun setAutoProlongationOnPayVas(isAutoRenewalEnable: Boolean) {
        autoRenewalAnalytics.setAutoProlongationOnPayVas(
            isAutoRenewalEnable,
            curState.selectedPromotionTypeId,
            curState.promotionId,
            curState.product.productId
        )
    }

    /**
     * Unlike the pay variant, takes the type ID and tariff from the tapped item's `meta`.
     */
    internal fun setAutoProlongationOnVasList(
        isAutoRenewalEnable: Boolean,
        meta: VasPromotionItemMeta
        ) {
        autoRenewalAnalytics.setAutoProlongationOnVasList(
            isAutoRenewalEnable,
            meta.id,
            curState.promotionId,
            curState.product.productId,
            meta.tariffId
        )
    }
}

/**
 * Used by `analyticShowBuyPromotion`. It builds the same fields as `analyticClickBuyBoostType`.
 */
fun VasFlowState.buildShowByPromotionParams(): JSONObject = toJsonParams { json ->
    json.appendPromotionType()
    json.appendDiscount()
    json.appendCost()
    json.appendIsFirstPaid()
}
