/*
 * Declares every state of the tariff and packet purchase state machine as one sealed, Parcelable
 * class tree, each state tagged with an integer id taken from the constants above it. The ids come
 * from a file-level counter in declaration order, so each constant gets a distinct value as long
 * as they are all counted from the same counter. States are grouped into nested sealed families:
 * tariff, package, preset, selected, roots and payment. This lets a `when` over a family be
 * exhaustive. Only primary-constructor properties are written by @Parcelize, so derived members
 * such as PaymentState.subFlow are recomputed after restore rather than stored.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff

import android.os.Parcelable

import androidx.annotation.StringRes

import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.tariff.models.presentation.TariffSwitchBlockCancel
import com.selmetec.youla.tariff.models.presentation.TariffSwitchBlockMigrate

import kotlinx.parcelize.Parcelize

/**
 * Top-level properties initialise in text order, so this counter must stay above every ID_
 * constant. Each `idCounter++` returns the old value and then increments, which gives ID_INIT = 0,
 * ID_FINISH = 1, ID_ROOT_SELECTED = 2 and so on. Inserting, removing or moving a constant
 * renumbers every id after it.
 */
private var idCounter = 0
@JvmField val ID_INIT = idCounter++
@JvmField val ID_FINISH = idCounter++
@JvmField val ID_ROOT_SELECTED = idCounter++
@JvmField val ID_ROOT_PRESET = idCounter++
@JvmField val ID_ROOT_PACKAGE = idCounter++
@JvmField val ID_ROOT_TARIFF = idCounter++
@JvmField val ID_ROOT_PAYMENT = idCounter++
@JvmField val ID_CATEGORY_LIST = idCounter++
@JvmField val ID_GEO_TYPES_LIST = idCounter++
@JvmField val ID_LIMITS_LIST = idCounter++
@JvmField val ID_BOOST_LIST = idCounter++
@JvmField val ID_TURBO_LIST = idCounter++
@JvmField val ID_PREMIUM_LIST = idCounter++
@JvmField val ID_SUPER_LIST = idCounter++
@JvmField val ID_PRESET_LIMIT = idCounter++
@JvmField val ID_ADDITION_LIST = idCounter++
@JvmField val ID_ADDITION_LITE = idCounter++
@JvmField val ID_TARIFF_BY_PLAN = idCounter++
@JvmField val ID_CREATE_PACKAGE_PREVIEW = idCounter++
@JvmField val ID_CREATE_TARIFF_PREVIEW = idCounter++
@JvmField val ID_PACKAGE_SETTINGS = idCounter++
@JvmField val ID_TARIFF_SETTINGS = idCounter++
@JvmField val ID_TARIFF_CHECK = idCounter++
@JvmField val ID_CREATE_TARIFF = idCounter++
@JvmField val ID_PAYMENT_WEB_VIEW = idCounter++
@JvmField val ID_BINDING_PAYMENT_WEB_VIEW = idCounter++
@JvmField val ID_BINDING_PAYMENT_CARD = idCounter++
@JvmField val ID_REQUEST_POPUP_DATA = idCounter++
@JvmField val ID_PAID_POPUP = idCounter++
@JvmField val ID_SUCCESS_POPUP = idCounter++
@JvmField val ID_WEB_VIEW_OFFER = idCounter++
@JvmField val ID_CANCEL_TARIFF = idCounter++
@JvmField val ID_REQUEST_NOPAID_POPUP_DATA = idCounter++
@JvmField val ID_CONFIRM_CANCEL_POPUP = idCounter++
@JvmField val ID_CONFIRM_DELETE_POPUP = idCounter++
@JvmField val ID_CONFIRM_CANCEL_PAID_FEATURE_POPUP = idCounter++
@JvmField val ID_TARIFF_CANCEL_FEATURE = idCounter++
@JvmField val ID_CONFIRM_MIGRATE_PAID_FEATURE_POPUP = idCounter++
@JvmField val ID_CONFIRM_CHANGE_PAID_OPTION_POPUP = idCounter++
@JvmField val ID_TARIFF_CHANGE_PAID_OPTION = idCounter++
@JvmField val ID_PAYMENT_METHOD = idCounter++

@JvmField val ID_ACCEPT_POPUP = idCounter++
@JvmField val ID_ONBORDING = idCounter++
@JvmField val ID_ONBORDING_TARIFF_PREVIEW = idCounter++

@JvmField val ID_PAY_BY_WALLET = idCounter++

// Ids of the packets flow (PacketsState), counted on from the tariff ids so none repeats.
@JvmField val ID_LIMITS_AMOUNT_LIST = idCounter++
@JvmField val ID_CALL_ME = idCounter++
@JvmField val ID_PRESET_PACKET_LIMIT = idCounter++
@JvmField val ID_CREATE_PACKET = idCounter++
@JvmField val ID_CANCEL_PACKET = idCounter++
@JvmField val ID_EDIT_PHONE = idCounter++
@JvmField val ID_CALL_ME_THRESHOLD = idCounter++
@JvmField val ID_WAITING_PAYMENT_POPUP = idCounter++

sealed class State(val id: Int) : Parcelable {

    // Only isFlowCancelled must be given; the other three flags default to false, so
    // `Finish(true)` is a cancelled finish with every option off. Like every state here it is a
    // plain class, not a data class, so two instances with equal fields are still unequal under
    // `==`.
    @Parcelize
    class Finish(val isFlowCancelled: Boolean,
                 val isNeedClearBannerHash: Boolean = false,
                 val isNeedSuccessPayPopup: Boolean = false,
                 val isDefer: Boolean = false) : State(ID_FINISH)

    // Being an object, Init has one shared instance and carries no data beyond its id.
    @Parcelize
    object Init : State(ID_INIT)

    // Each subclass passes its own fixed id constant to State through this constructor; the family
    // adds no members of its own.
    sealed class TariffState(id: Int) : State(id) {

        /**
         * back defaults to false, so callers that omit it get the non-back variant.
         */
        @Parcelize
        class TariffSettings(val reload : Boolean, val back : Boolean = false) : TariffState(ID_TARIFF_SETTINGS)

        /**
         * paymentType is a raw Int with no range check here, and isInsufficientCoin defaults to
         * false.
         */
        @Parcelize
        class CreateTariff(val source: String,
                           val checkSource: String,
                           val hasPopup: Boolean,
                           val paymentType: Int,
                           val reload : Boolean,
                           val isInsufficientCoin: Boolean = false) : TariffState(ID_CREATE_TARIFF)

        @Parcelize
        class CreatePreviewTariff(val reload : Boolean) : TariffState(ID_CREATE_TARIFF_PREVIEW)

        /**
         * A class with no properties rather than an object, so every instance is a separate value
         * and identity comparisons between two instances fail.
         */
        @Parcelize
        class CancelTariff : TariffState(ID_CANCEL_TARIFF)

        @Parcelize
        class AdditionList(val reload : Boolean,
                           val closePopup: Boolean,
                           val needPaymentSheetImmediately: Boolean) : TariffState(ID_ADDITION_LIST)

        /**
         * isDefer is a nullable Boolean, so it has three cases: true, false and null. Code reading
         * it must treat null apart from false.
         */
        @Parcelize
        class TariffByPlan(val planId: String, val paymentPrice: Long, val isDefer: Boolean?) : TariffState(ID_TARIFF_BY_PLAN)

        /**
         * Takes only source and reload, with none of the checkSource or popup fields the
         * neighbouring states carry.
         */
        @Parcelize
        class TariffCheck(val source: String, val reload : Boolean) : TariffState(ID_TARIFF_CHECK)

        @Parcelize
        class ConfirmDeletePopup(val source: String, val checkSource: String) : TariffState(ID_CONFIRM_DELETE_POPUP)

        @Parcelize
        class ConfirmCancelPopup(val source: String, val checkSource: String) : TariffState(ID_CONFIRM_CANCEL_POPUP)

        /**
         * Holds just the slug. ConfirmCancelPaidFeature below carries the same slug plus title,
         * message and source.
         */
        @Parcelize
        class CancelFeature(val slug: String) : TariffState(ID_TARIFF_CANCEL_FEATURE)

        /**
         * Both slug and slugOption are required. The same pair appears in ConfirmCancelPaidFeature
         * and ConfirmChangePaidOption.
         */
        @Parcelize
        class ChangePaidOption(val slug: String, val slugOption: String) : TariffState(ID_TARIFF_CHANGE_PAID_OPTION)

        @Parcelize
        class ConfirmCancelPaidFeature(
                val slug: String,
                val slugOption: String,
                val title: String,
                val message: String,
                val source: String
        ) : TariffState(ID_CONFIRM_CANCEL_PAID_FEATURE_POPUP)

        @Parcelize
        class ConfirmMigratePaidFeature(
                val slug: String,
                val migrate: TariffSwitchBlockMigrate,
                val source: String
        ) : TariffState(ID_CONFIRM_MIGRATE_PAID_FEATURE_POPUP)

        /**
         * Like the migrate popup, but it holds a TariffSwitchBlockCancel and adds slugOption.
         */
        @Parcelize
        class ConfirmChangePaidOption(
                val slug: String,
                val slugOption: String,
                val change: TariffSwitchBlockCancel,
                val source: String
        ) : TariffState(ID_CONFIRM_CHANGE_PAID_OPTION_POPUP)

        /**
         * Only source, checkSource and hasPopup are required. backTarget defaults to null and the
         * four booleans default to false.
         */
        @Parcelize
        class PaymentMethods(
                val source: String,
                val checkSource: String,
                val hasPopup: Boolean,
                val backTarget: String? = null,
                val navigateBack: Boolean = false,
                val reload : Boolean = false,
                val changedPhone: Boolean = false,
                val enableChangeParams: Boolean = false
        ) : TariffState(ID_PAYMENT_METHOD)

        /**
         * selectedSlug has a default here, while OnboardingTariffPreview below requires it to be
         * passed explicitly.
         */
        @Parcelize
        class OnboardingFeature(
                val data: OnboardingData,
                val selectedSlug: String = ""
        ) : TariffState(ID_ONBORDING)

        @Parcelize
        class OnboardingTariffPreview(
                val data: OnboardingData,
                val selectedSlug: String
        ) : TariffState(ID_ONBORDING_TARIFF_PREVIEW)

        /**
         * addSize, isAutoRenewalChecked and cardId are nullable, so "not given" is a separate case
         * from any value. buyAnalyticsJson is held as a raw String and is not parsed by this
         * class.
         */
        @Parcelize
        class AdditionLite(
                val tariffId: String,
                val productId: String,
                val alias: String,
                val addSize: Int?,
                val isAutoRenewalChecked: Boolean?,
                val cardId: String?,
                val buyAnalyticsJson: String
        ) : TariffState(ID_ADDITION_LITE)

        /**
         * Carries the url string beside the usual source and checkSource pair.
         */
        @Parcelize
        class OfferWebView(
                val source: String,
                val checkSource: String,
                val url: String
        ) : TariffState(ID_WEB_VIEW_OFFER)
    }

    // Both package states share source, isEmptyPackages and enableChangeParams; only
    // PackageSettings adds reload.
    sealed class PackageState(id: Int) : State(id) {

        @Parcelize
        class CreatePreviewPackage(
                val source: String,
                val isEmptyPackages: Boolean,
                val enableChangeParams: Boolean
        ) : PackageState(ID_CREATE_PACKAGE_PREVIEW)

        @Parcelize
        class PackageSettings(
                val source: String,
                val isEmptyPackages: Boolean,
                val enableChangeParams: Boolean,
                val reload: Boolean
        ) : PackageState(ID_PACKAGE_SETTINGS)
    }

    // Has a single subclass, PresetLimit.
    sealed class PresetState(id: Int) : State(id) {

        /**
         * Holds the same fields as RootPresetState, plus needPayBottomSheetImmediately.
         */
        @Parcelize
        class PresetLimit(
                val source: String,
                val isEmptyPackages: Boolean,
                val hiddenSelectLimit: Boolean,
                val reselected: Boolean,
                val enableChangeParams: Boolean,
                val skipGeo: Boolean,
                val needPayBottomSheetImmediately: Boolean
        ) : PresetState(ID_PRESET_LIMIT)
    }

    // Every member carries source and isEmptyPackages. Only LimitsList, CategoryList and
    // GeoTypeList also take hiddenSelectLimit.
    sealed class SelectedState(id: Int) : State(id) {

        /**
         * The only selected state with both skipGeo and navigateBack.
         */
        @Parcelize
        class LimitsList(
                val source: String,
                val isEmptyPackages: Boolean,
                val hiddenSelectLimit: Boolean,
                val enableChangeParams: Boolean,
                val skipGeo: Boolean,
                val navigateBack: Boolean
        ) : SelectedState(ID_LIMITS_LIST)

        /**
         * TurboList, SuperList, PremiumList and BoostList take an identical field set and differ
         * only in the id passed up.
         */
        @Parcelize
        class TurboList(
                val source: String,
                val isEmptyPackages: Boolean,
                val enableChangeParams: Boolean,
        ) : SelectedState(ID_TURBO_LIST)

        @Parcelize
        class SuperList(
                val source: String,
                val isEmptyPackages: Boolean,
                val enableChangeParams: Boolean,
        ) : SelectedState(ID_SUPER_LIST)

        @Parcelize
        class PremiumList(
                val source: String,
                val isEmptyPackages: Boolean,
                val enableChangeParams: Boolean,
        ) : SelectedState(ID_PREMIUM_LIST)

        @Parcelize
        class BoostList(
                val source: String,
                val isEmptyPackages: Boolean,
                val enableChangeParams: Boolean,
        ) : SelectedState(ID_BOOST_LIST)

        /**
         * CategoryList and GeoTypeList share the same fields, with back defaulting to false; only
         * the id tells them apart.
         */
        @Parcelize
        class CategoryList(
                val source: String,
                val isEmptyPackages: Boolean,
                val hiddenSelectLimit: Boolean,
                val back: Boolean = false
        ) : SelectedState(ID_CATEGORY_LIST)

        @Parcelize
        class GeoTypeList(
                val source: String,
                val isEmptyPackages: Boolean,
                val hiddenSelectLimit: Boolean,
                val back: Boolean = false
        ) : SelectedState(ID_GEO_TYPES_LIST)
    }

    // Every root except RootPresetState starts with a target string.
    sealed class RootsState(id: Int) : State(id) {

        @Parcelize
        class RootTariffState(
                val target: String,
                val source: String,
                val reload: Boolean,
                val navigateBack: Boolean,
                val backTarget: String?,
                val needPayBottomSheetImmediately: Boolean
        ) : RootsState(ID_ROOT_TARIFF)

        /**
         * Uses the field name hiddenSelect where the other states use hiddenSelectLimit. back
         * defaults to false.
         */
        @Parcelize
        class RootSelectedState(
                val target: String,
                val source: String,
                val isEmptyPackages: Boolean,
                val hiddenSelect: Boolean,
                val enableChangeParams: Boolean,
                val skipGeo: Boolean,
                val back: Boolean = false
        ) : RootsState(ID_ROOT_SELECTED)

        @Parcelize
        class RootPackageState(
                val target: String,
                val source: String,
                val isEmptyPackages: Boolean,
                val reload: Boolean,
                val enableChangeParams: Boolean
        ) : RootsState(ID_ROOT_PACKAGE)

        /**
         * The widest state, with every field required. It holds both walletId and cardId as
         * non-null Strings, plus paymentType as a raw Int.
         */
        @Parcelize
        class RootPaymentState(
                val target: String,
                val source: String,
                val checkSource: String,
                val tariffId: String,
                val rootId: String,
                val isInsufficientCoin: Boolean,
                val paymentType: Int,
                val walletId: String,
                val cardId: String,
                val reload : Boolean,
                val hasProduct: Boolean
        ) : RootsState(ID_ROOT_PAYMENT)

        /**
         * Has no target, unlike the other roots.
         */
        @Parcelize
        class RootPresetState(
                val source: String,
                val isEmptyPackages: Boolean,
                val hiddenSelectLimit: Boolean,
                val reselected: Boolean,
                val enableChangeParams: Boolean,
                val skipGeo: Boolean
        ) : RootsState(ID_ROOT_PRESET)
    }

    // Only classes that extend PaymentState get subFlow. SuccessPopup and RequestNoPaidPopupData,
    // though nested here, extend State and have none.
    sealed class PaymentState(id: Int) : State(id) {

        /**
         * Not parcelled: it follows from the state itself. The two card-binding states run the
         * binding sub-flow, every other payment state the transaction flow.
         */
        val subFlow: TransactionSubFlow
            get() = if (this is BindingPaymentWebView || this is BindingCard) {
                // BindingPaymentWebView and BindingCard are the only states matched here.
                TransactionSubFlow.BindingCardSubFlow
            } else {
                // Covers PaymentWebView, PayByWallet, RequestPopupData and PaidPopup. Any new
                // PaymentState subclass lands here unless it is added to the check above.
                TransactionSubFlow.TransactionFlow
            }

        /**
         * Has no cardId, while BindingCard below adds one.
         */
        @Parcelize
        class BindingPaymentWebView(
                val source: String,
                val checkSource: String,
                val tariffId: String,
                val rootId: String,
                val hasProduct: Boolean
        ) : PaymentState(ID_BINDING_PAYMENT_WEB_VIEW)

        @Parcelize
        class BindingCard(
                val source: String,
                val checkSource: String,
                val cardId: String,
                val tariffId: String,
                val rootId: String,
                val hasProduct: Boolean
        ) : PaymentState(ID_BINDING_PAYMENT_CARD)

        /**
         * Holds the same fields as BindingCard, but extends the transaction sub-flow instead of
         * the binding one.
         */
        @Parcelize
        class PaymentWebView(
                val source: String,
                val checkSource: String,
                val tariffId: String,
                val cardId: String,
                val rootId: String,
                val hasProduct: Boolean
        ) : PaymentState(ID_PAYMENT_WEB_VIEW)

        /**
         * The only payment state with walletId and isInsufficientWalletCoin.
         */
        @Parcelize
        class PayByWallet(
                val source: String,
                val checkSource: String,
                val enableChangeParams: Boolean,
                val tariffId: String,
                val rootId: String,
                val walletId: String,
                val hasProduct: Boolean,
                val isInsufficientWalletCoin: Boolean
        ) : PaymentState(ID_PAY_BY_WALLET)

        // Grouped with the payment states but extends State directly
        @Parcelize
        class SuccessPopup(
                val title: String,
                val message: String,
                @StringRes val btnCancel: Int,
                @StringRes val btnOk: Int?
        ) : State(ID_SUCCESS_POPUP)

        /**
         * forState is a plain Int, not a State reference, so nothing here ties it to a specific
         * state class.
         */
        @Parcelize
        class RequestPopupData(
                val tariffId: String,
                val rootId: String,
                val forState: Int,
        ): PaymentState(ID_REQUEST_POPUP_DATA)

        // Grouped with the payment states but extends State directly
        @Parcelize
        class RequestNoPaidPopupData(
        ): State(ID_REQUEST_NOPAID_POPUP_DATA)

        /**
         * Carries no data; as a class, each instance is distinct.
         */
        @Parcelize
        class PaidPopup : PaymentState(ID_PAID_POPUP)
    }
}

/**
 * The payment sub-flow a PaymentState belongs to.
 */
sealed class TransactionSubFlow {
    /**
     * An object, so every TransactionFlow reference is the same instance and `==` or `is` checks
     * match reliably.
     */
    object TransactionFlow : TransactionSubFlow()
    /**
     * Returned by subFlow only for the two card-binding payment states.
     */
    object BindingCardSubFlow : TransactionSubFlow()
}
