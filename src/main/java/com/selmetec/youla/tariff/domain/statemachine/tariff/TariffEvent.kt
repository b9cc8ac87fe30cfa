/*
 * Declares the closed set of event objects for the tariff state machine, where each event class
 * carries only the immutable values passed to its constructor. The events fall into two kinds.
 * Some stand alone: the init events, Finish and Error. The rest sit in two nested sealed groups,
 * Success and Click, so a handler can match a whole group or one case. No class here holds shared
 * state or behavior, apart from SelectPaymentType's equality. Every other class is a plain class,
 * so its instances compare by reference, not by field values.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff

import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.payment_services.domain.model.AdditionLiteFlowData
import com.selmetec.youla.payment_services.domain.model.TariffPlanFlowData
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.tariff.models.presentation.TariffSwitchBlockCancel
import com.selmetec.youla.tariff.models.presentation.TariffSwitchBlockMigrate

/**
 * Because the class is sealed, a when expression over TariffEvent can cover every subclass without
 * an else branch. Adding a subclass makes such exhaustive whens fail to compile until they handle
 * it.
 */
sealed class TariffEvent {
    class TariffInit(
        val target: String,
        val source: String,
        val reload: Boolean,
        val backTarget: String?,
        val navigateBack: Boolean,
        val needPayBottomSheetImmediately: Boolean
    ): TariffEvent()

    class FastUpgradeTariff(
        val additionLiteFlowData: AdditionLiteFlowData,
        val source: String
    ): TariffEvent()

    class CreateTariffByPlan(
        val tariffPlanFlowData: TariffPlanFlowData,
        val source: String
    ): TariffEvent()

    /**
     * Only source, isEmptyPackages and hiddenSelectLimit are required. The four trailing flags
     * default to false, so callers passing them positionally must keep this parameter order.
     */
    class PresetInit(
        val source: String,
        val isEmptyPackages: Boolean,
        val hiddenSelectLimit: Boolean,
        val reselected: Boolean = false,
        val enableChangeParams: Boolean = false,
        val skipGeo: Boolean = false,
        val needPayBottomSheetImmediately: Boolean = false
    ): TariffEvent()

    class PackageInit(
        val target: String,
        val source: String,
        val isEmptyPackage: Boolean,
        val enableChangeParams: Boolean,
        val reload: Boolean
    ): TariffEvent()

    /**
     * Unlike every other optional flag in this file, enableChangeParams defaults to true, so
     * omitting it yields true rather than false.
     */
    class SelectInit(
        val target: String,
        val source: String,
        val isEmptyPackage: Boolean,
        val hiddenSelect: Boolean,
        val enableChangeParams: Boolean = true,
        val skipGeo: Boolean = false,
        val back: Boolean = false
    ): TariffEvent()

    class PaymentInit(
        val target: String,
        val source: String,
        val checkSource: String,
        val tariffId: String,
        val rootId: String,
        val paymentType: Int,
        val isInsufficientCoin: Boolean,
        val walletId: String,
        val cardId: String,
        val reload: Boolean,
        val hasProduct: Boolean
    ): TariffEvent()

    // All instances are equal to each other
    class SelectPaymentType: TariffEvent() {
        // Matching by type alone is exact here because SelectPaymentType is final, so no subclass
        // instance can compare equal to it.
        override fun equals(other: Any?): Boolean {
            return other is SelectPaymentType
        }

        override fun hashCode(): Int {
            // Returning the class's hash gives every instance the same hash code. This keeps
            // hashCode consistent with equals when instances are hash-set members or map keys.
            return this::class.java.hashCode()
        }
    }

    class Finish: TariffEvent()

    class Error: TariffEvent()

    /**
     * A branch on is Success catches all of these results at once, while each subclass can still
     * be matched on its own.
     */
    sealed class Success: TariffEvent() {
        class CreatedPreviewTariff: Success()

        class CreatedPreviewPackage: Success()

        class CancelFeature: Success()

        class ChangePaidOption: Success()

        class CreatedTariff(
            val hasPopup: Boolean,
            val isPaid: Boolean,
            val tariffId: String,
            val rootId: String,
            val paymentMethod: Int,
            val isInsufficientCoin: Boolean,
            val walletId: String,
            val cardId: String,
            val hasProduct: Boolean,
            val needBinding: Boolean,
            val isTrial: Boolean
        ): Success()

        /**
         * paymentMethod is nullable here, while CreatedTariff requires it, so consumers of this
         * event must handle the null case.
         */
        class CreatedTariffByPlan(
            val isPaid: Boolean,
            val tariffId: String,
            val rootTariff: String,
            val paymentMethod: Int?,
            val cardId: String,
            val walletId: String,
            val isInsufficientCoin: Boolean,
            val isDefer: Boolean
        ): Success()

        class WalletLink(
            val tariffId: String,
            val rootId: String
        ): Success()

        class WalletPay(
            val tariffId: String,
            val rootId: String
        ): Success()

        class ChangedPayment(
            val tariffId: String,
            val rootId: String,
            val paymentMethod: Int,
            val walletId: String,
            val cardId: String
        ): Success()

        class BindCard(val isPaid: Boolean): Success()

        class WebViewPay(
            val isPaid: Boolean,
            val isAdditionLite: Boolean,
            val additionLiteFlowAlias: String?
        ): Success()

        class PaidPopupData: Success()

        /**
         * btnOk is nullable while btnCancel is not, so this event can carry a cancel button value
         * without an ok button value.
         */
        class NoPaidPopupData(
            val title: String,
            val message: String,
            val btnCancel: Int,
            val btnOk: Int?
        ): Success()

        class PresetLimit: Success()
    }

    /**
     * Click events can be matched together with is Click. Like the other events without overrides,
     * they compare by reference, so two separately created Back instances are not equal.
     */
    sealed class Click: TariffEvent() {

        class SelectGeoType : Click()

        class SelectCategory(val skipSelectGeo: Boolean = false) : Click()

        class SelectLimit : Click()

        class SelectBoost : Click()

        class SelectPremium : Click()

        class SelectTurbo : Click()

        class SelectSuper : Click()

        class SaveTariff(
            val isCancel: Boolean,
            val isDeffer: Boolean,
            val isNeedPay: Boolean
        ) : Click()

        class CancelTariff(
            val isDeffer: Boolean
        ) : Click()

        class SavePackage: Click()

        class ShowOnboardingFeature(
            val data: OnboardingData,
            val selectedSlug: String
        ): Click()

        class ChangePaidOption(
            val slug: String,
            val slugOption: String,
            val change: TariffSwitchBlockCancel
        ): Click()

        class CancelPaidFeature(
            val slug: String,
            val slugOption: String,
            val title: String,
            val message: String
        ): Click()

        class MigratePaidFeature(
            val slug: String,
            val slugOption: String,
            val migrate: TariffSwitchBlockMigrate
        ): Click()

        class ConfirmFeature(val actionType: TariffActionType) : Click()

        class AddPackage: Click()

        class ChangePackage: Click()

        class EditPhone(val phone: String): Click()

        class Delete(val withFinish: Boolean): Click()

        class PaymentMethod(
            val paymentMethod: Int,
            val isInsufficientCoin: Boolean
        ): Click()

        class ShowCheck: Click()

        class Request: Click()

        class Confirm: Click()

        class Cancel: Click()

        class Refresh: Click()

        class Close: Click()

        class Back: Click()

        class Offer(val url: String): Click()
    }
}
