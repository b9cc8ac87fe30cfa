/*
 * Holds the parcelable state of one tariff purchase or change flow and derives the flow's
 * decisions from it: whether to pay, whether to bind a card, whether the selection changed, and
 * whether a downgrade is allowed. A flow starts from the secondary constructor built on
 * TariffFlowInitData, which leaves wallet, date and grid data at their defaults. The prepare
 * extension then copies loaded PrepareData into the state. Most derived properties depend on
 * typeView, flowTarget and additionLiteFlowData, so they only become meaningful after prepare and
 * those fields have been set.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff

import android.os.Parcelable
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.payment_services.domain.model.AdditionLiteFlowData
import com.selmetec.youla.payment_services.domain.model.TariffPlanFlowData
import com.selmetec.youla.payment_services.models.PopupAlias
import com.selmetec.youla.payment_services.models.presentation.PaidPopupSupportData
import com.selmetec.youla.payment_services.presentation.model.PaymentSheetButton
import com.selmetec.youla.tariff.TariffContract
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.models.domain.PresetData
import com.selmetec.youla.tariff.models.domain.TariffBenefitParams
import com.selmetec.youla.tariff.models.domain.TariffPaidFeatureParams
import com.selmetec.youla.tariff.models.domain.TariffSelectedData
import com.selmetec.youla.tariff.models.domain.TariffSourceType
import kotlinx.parcelize.Parcelize
import com.selmetec.youla.tariff.models.domain.PrepareData

/**
 * Immutable state that is updated only through copy. walletCoins defaults to -1, so
 * isInsufficientCoin(0) is true until a real balance is copied in.
 */
@Parcelize
data class TariffFlowState(
    val flowKey: String,
    val productId: String? = null,
    val productImageUrl: String? = null,
    val action: Action? = null,
    val tariffId: String? = null,
    val isTrialTariff: Boolean = false,
    val bundleTariffId: String? = null,
    val walletId: String = "",
    val cardId: String = "",
    val walletCoins: Long = -1,
    val isWalletRequisitesNone: Boolean = false,
    val isWalletRequisitesPending: Boolean = false,
    val paymentMethod: Int? = null,
    val phoneNumber: String = "",
    val autoprolong: Boolean = true,
    val isActive: Boolean = false,
    val priceSetId: String? = null,
    val choiceActionType: Int? = null,
    val isDeffer: Boolean = false,
    val isDowngradeAvailable: Boolean = true,
    val typeView: String = "",
    val dateActiveFrom: Long = 0,
    val dateActiveTo: Long = 0,
    val enableChangeParams: Boolean,
    val hasBenefit: Boolean? = null,
    val isActiveTariff: Boolean = true,
    val hiddenSelectLimit: Boolean,

    val presetData: PresetData,
    val existsBenefits: Map<String, TariffBenefitParams> = LinkedHashMap(),
    val existsPaidFeatures: Map<String, List<TariffPaidFeatureParams>> = LinkedHashMap(),
    val selectedData: TariffSelectedData,

    val userPhone: String = "",
    val userName: String = "",

    val analyticRootTariffId: String? = null,
    val analyticSourceScreen: String,
    val analyticFirstSizePacket: Int = 0,
    val sourceType: TariffSourceType = TariffSourceType.OTHER,

    val paymentBtn: PaymentSheetButton = PaymentSheetButton(),
    val paymentDescription: String = "",

    val flowTarget: String = "configurator",
    val additionFlowAlias: String = "",

    val popupSupportData: PaidPopupSupportData? = null,
    val additionLiteFlowData: AdditionLiteFlowData? = null,
    val tariffPlanFlowData: TariffPlanFlowData? = null
) : Parcelable {

    // Starts a flow with an empty flowKey and an empty TariffSelectedData. presetData is assembled
    // from the three preset fields of the init data, and all wallet, date and typeView fields keep
    // their defaults.
    constructor(tariffFlowInitData: TariffFlowInitData) : this(
        flowKey = "",
        productId = tariffFlowInitData.productId,
        productImageUrl = tariffFlowInitData.productImageUrl,
        action = tariffFlowInitData.action,
        tariffId = tariffFlowInitData.tariffId,
        isTrialTariff = tariffFlowInitData.isTrialTariff,
        bundleTariffId = tariffFlowInitData.bundleTariffId,
        priceSetId = tariffFlowInitData.priceSetId,
        enableChangeParams = tariffFlowInitData.enableChangeParams,
        hasBenefit = tariffFlowInitData.hasBenefit,
        isActiveTariff = tariffFlowInitData.isActiveTariff,
        hiddenSelectLimit = tariffFlowInitData.hiddenSelectLimit,

        presetData = PresetData(
            tariffFlowInitData.presetCategorySlug,
            tariffFlowInitData.presetGeoType,
            tariffFlowInitData.presetPaidFeatureOption
        ),
        selectedData = TariffSelectedData(),

        analyticSourceScreen = tariffFlowInitData.sourceScreen,
        sourceType = tariffFlowInitData.sourceType,

        paymentBtn = tariffFlowInitData.paymentBtn,
        paymentDescription = tariffFlowInitData.paymentSelectionDescription,

        flowTarget = tariffFlowInitData.flowTarget,
        additionFlowAlias = tariffFlowInitData.additionFlowAlias,
        popupSupportData = tariffFlowInitData.popupSupportData,
        additionLiteFlowData = tariffFlowInitData.additionLiteFlowData,
        tariffPlanFlowData = tariffFlowInitData.tariffPlanFlowData
    )

    // Checks only existsBenefits; paid features are ignored here.
    val isEmptyPackages: Boolean
        get() = existsBenefits.isEmpty()

    val isCancel: Boolean
        get() = typeView == "cancel"

    // Because && binds tighter than ||, a "limits" addition requires payment only for a non-trial
    // tariff. For example, typeView "cancel", no bundle and alias "limits" with a trial tariff
    // gives false, while any other non-null alias gives true.
    val isNeedPay: Boolean
        get() = typeView == "update" || typeView == "restore" || typeView == "create"
                || bundleTariffId != null || isLimitsAddition && !isTrialTariff || hasNonLimitsAddition

    // With a trial tariff, a card is required for a create, a bundle or a limits addition. A
    // non-trial tariff never needs card binding here.
    val isNeedBindingCard: Boolean
        get() = isTrialTariff && (typeView == "create" || isBundle || isLimitsAddition)

    private val isLimitsAddition: Boolean
        get() = "limits" == additionLiteFlowData?.alias

    // Looks up the stored benefit for the selected category and geo type. The !! operators throw
    // if isNotEmpty can be true while either of them is null. A pair with no stored benefit counts
    // as unchanged.
    fun hasChanges(): Boolean {
        if (selectedData.isNotEmpty()) {
            val benefits = existsBenefits[TariffContract.KEY.generateBenefitKey(
                selectedData.category!!.slug,
                selectedData.geoType!!.id
            )]
            if (benefits != null) {
                // The comparison is id by id, so clearing a selected item (null id) counts as a
                // change when the stored id is set.
                return benefits.limitId != selectedData.limit?.id
                        || benefits.vasPremiumId != selectedData.vasPremium?.id
                        || benefits.vasTurboId != selectedData.vasTurbo?.id
                        || benefits.vasBoostId != selectedData.vasBoost?.id
            }
        }
        return false
    }

    // Returns true whenever the stored benefit for the selection is missing or has no
    // userBenefitId. Otherwise it falls back to the isDowngradeAvailable flag.
    fun downgradeAvailable(): Boolean {
        return if (selectedData.isNotEmpty()) {
            val benefit: TariffBenefitParams? = existsBenefits[TariffContract.KEY.generateBenefitKey(
                selectedData.category!!.slug,
                selectedData.geoType!!.id
            )]
            null == benefit?.userBenefitId || isDowngradeAvailable
        } else isDowngradeAvailable
    }

    // An empty map returns true, so a state with no packages reports that all benefits are
    // deleted.
    fun isAllBenefitsDeleted(): Boolean {
        for ((_, value) in existsBenefits) {
            if (!value.isDeleted) {
                return false
            }
        }
        return true
    }

    // Derived from isDowngradeAvailable, not from the isDeffer field.
    fun hasDeffer(): Boolean = !isDowngradeAvailable

    // A deferred change uses its start date; otherwise the current period's end date is used.
    val date: Long
        get() = if (isDeffer) dateActiveFrom else dateActiveTo

    // flowTarget alone is not enough; a bundle also needs a bundleTariffId.
    val isBundle: Boolean
        get() = flowTarget == "tariff_bundle" && bundleTariffId != null

    val isChangePayment: Boolean
        get() = flowTarget == "payment_change"

    val isAdditionFlow: Boolean
        get() = flowTarget == "addition_pay"

    // Popup choice depends only on the trial flag.
    val paidPopupAlias: String
        get() = if (isTrialTariff) PopupAlias.TARIFF_TRIAL.value else PopupAlias.TARIFF.value

    private val hasNonLimitsAddition: Boolean
        get() = additionLiteFlowData != null && additionLiteFlowData.alias != "limits"

    // walletCoins is a Long, and the Int price is widened before the comparison.
    internal fun isInsufficientCoin(paymentPrice: Int): Boolean {
        return walletCoins < paymentPrice
    }
}

/**
 * Fields not listed here, such as the wallet fields, flowKey, flowTarget and typeView, keep their
 * current values. isDowngradeAvailable becomes false whenever hasBenefit is true. The new
 * presetData comes from data but keeps this state's categorySlug and geoTypeId, so the preset
 * passed at init survives loading. selectedData is replaced, which discards any earlier selection.
 */
internal fun TariffFlowState.prepare(data: PrepareData) = copy(
    // Данные для файна
    tariffId = data.tariffId,
    isTrialTariff = data.isTrial,
    autoprolong = data.autoprolong,
    isActive = data.isActive,
    priceSetId = data.priceSetId,
    isDeffer = data.isDeffer,
    isDowngradeAvailable = data.isDowngradeAvailable && (hasBenefit == null || hasBenefit == false),
    dateActiveFrom = data.dateActiveFrom,
    dateActiveTo = data.dateActiveTo,
    analyticRootTariffId = data.rootId,

    // Параметры для парсинга грида
    presetData = data.presetData.copy(
        categorySlug = presetData.categorySlug,
        geoTypeId = presetData.geoTypeId
    ),
    existsBenefits = data.packages,
    existsPaidFeatures = data.paidFeatures,

    // Выбранные настройки
    selectedData = TariffSelectedData(
        category = data.selectedCategory,
        geoType = data.selectedGeoType
    ),
    userPhone = data.userPhone,
    userName = data.userName
)
