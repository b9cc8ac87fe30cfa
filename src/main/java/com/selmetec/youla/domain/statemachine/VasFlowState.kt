package com.selmetec.youla.domain.statemachine

import android.os.Parcelable
import com.selmetec.youla.VasContract
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.toInt
import com.selmetec.youla.data.model.product.VasProduct
import com.selmetec.youla.payment_services.models.domain.AnalyticsCostData
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class VasFlowState(
    val flowKey: String,
    val product: VasProduct,
    val productPromoImageUrl: String = "",
    val isSinglePromoFlow: Boolean,
    val searchId: String? = null,
    val isModal: Boolean = false,
    val selectedAlias: String = "",
    val selectedPromotionTypeId: Long = -1L,
    val isBonusPayment: Boolean = true,
    val useTariffForPayment: Boolean = false,
    val selectedPlanId: String = "",
    val selectedPlaceId: String = "",
    val promotionId: String = "",
    val cost: Long = 0,
    val paymentMethod: Int = -1,
    val phoneNumber: String = "",
    val cardId: String = "",
    val walletId: String = "",
    val isWalletRequisitesNone: Boolean = false,
    val isWalletRequisitesPending: Boolean = false,
    val from: String = "",
    val action: Action? = null,
    val analyticsCostData: AnalyticsCostData = AnalyticsCostData(0, 0L, 0L, 0),
    val analyticFirstPaid: Boolean = false,
    val analyticRbCode: String? = null,
    val analyticValues: String? = null,
    val promotionName: String = "",
    val promotionIconUrl: String = "",
    val isTrialEnabled: Boolean = false,
    val isTrial: Boolean = false,
    val promotionTitle: String = "",
    val promotionDescription: String = "",
    val promotionDescriptionRenewalDisabled: String = "",
    val promotionButtonText: String = "",
    val promotionButtonTextRenewalDisabled: String = "",
    val promotionPriceText: String = "",
    val isAutoRenewalChecked: Boolean = false,
    val isAutoRenewalEnabled: Boolean = false,
    val titleAutoRenewal: String = "",
    val descriptionAutoRenewal: String = "",
    val titleHelpAutoRenewal: String = "",
    val descriptionHelpAutoRenewal: String = "",
    val hasSilentAutoRenewal: Boolean? = null,
    /** The full (not compact) VAS list is shown. */
    val isFullVasList: Boolean = false
) : Parcelable {
    internal val isPromotion: Boolean
        get() = VasContract.ALIAS.isPromotion(selectedAlias)

    // Call form of isPromotion for the analytics builders.
    @JvmName("isPromotionFlow")
    internal fun isPromotion(): Boolean = isPromotion

    internal val isCardPayment: Boolean
        get() = paymentMethod == 2

    internal val paymentFeature: String
        get() = when {
            isPromotion -> "promotion"
            else -> "boost"
        }

    fun toJsonParams(appendFunc: VasFlowState.(json: JSONObject) -> Unit = {}): JSONObject {
        return JSONObject().apply {
            put("category_id", product.category)
            put("subcategory_id", product.subcategory)
            put("product_id", product.productId)
            put("promotion_screen", from)
            // analyticValues must hold JSON array text, otherwise JSONArray throws a JSONException
            // here.
            analyticValues?.let { put("values", JSONArray(it)) }
            // Runs last, so the caller can overwrite any of the base keys above.
            appendFunc(this@VasFlowState, this)
        }
    }

    // An explicit pay method wins; otherwise the selected payment method is mapped to its analytics code.
    internal fun JSONObject.appendPaymentMethod(paymentMethod: String = "") { run {
        if (paymentMethod.isNotEmpty()) {
            put("pay_method", paymentMethod)
            return
        }
        // Values outside 1..4, including the default -1, write no pay_method at all.
        when (this@VasFlowState.paymentMethod) {
            1 -> put("pay_method", "2")
            2 -> put("pay_method", "1")
            3 -> put("pay_method", "4")
            4 -> put("pay_method", "5")
        }
    } }

    internal fun JSONObject.appendPlan() { run {
        // putOpt leaves rb_code out when analyticRbCode is null.
        put("plan_id", selectedPlanId).put("place_id", selectedPlaceId).putOpt("rb_code", analyticRbCode)
    } }

    // A non-promotion alias forces type 0; without an explicit type the selected one is used.
    internal fun JSONObject.appendPromotionType(alias: String? = null, promotionType: Long? = null) { run {
        put(
            "promotion_type",
            when {
                // A promotion alias with a null promotionType falls back to the selected alias and
                // type. A non-promotion alias always gives 0.
                alias != null -> (if (VasContract.ALIAS.isPromotion(alias)) promotionType else 0L)
                    ?: if (VasContract.ALIAS.isPromotion(selectedAlias)) selectedPromotionTypeId else 0L
                else -> if (VasContract.ALIAS.isPromotion(selectedAlias)) selectedPromotionTypeId else 0L
            }
        )
    } }

    internal fun JSONObject.appendDiscount(discount: Int? = null) { run {
        (discount ?: analyticsCostData.discount).let {
            // is_discount is true only for a positive discount, so zero or a negative value gives
            // false.
            put("discount", it).put("is_discount", it > 0)
        }
    } }

    internal fun JSONObject.appendCost(cost: Long? = null,
        bonusCost: Int? = null,
        originCost: Long? = null
    ) { run {
        takeIf {
            // With a non-null cost the put chain returns this object, so the check fails and the
            // fallback is skipped. With a null cost all three values come from analyticsCostData.
            // A null bonusCost or originCost removes that key instead of writing it.
            cost == null || put("cost", cost).put("cost_bonuses", bonusCost).put("cost_before_discount", originCost) == null
        }?.put("cost", analyticsCostData.cost)
            ?.put("cost_bonuses", analyticsCostData.costBonus)
            ?.put("cost_before_discount", analyticsCostData.costOrigin)
    } }

    internal fun JSONObject.appendPromotionId() { run {
        put("promotion_id", promotionId)
    } }

    internal fun JSONObject.appendIsFirstPaid() { run {
        put("first_paid", analyticFirstPaid.toInt())
    } }

    internal fun JSONObject.appendClickType(clickType: String) { run {
        put("click_type", clickType)
    } }

    @Throws(JSONException::class)
    internal fun JSONObject.appendEnabledBonus(isChecked: Boolean) { run {
        // Unchecked is sent as -1, not 0.
        put("enable", if (isChecked) 1 else -1)
    } }
}
