package com.selmetec.youla.tariff.domain.statemachine.tariff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every ID_* below takes the next value of this counter when the file is initialised. Ids
 * therefore run 0, 1, 2… in declaration order: ID_INIT is 0, ID_FINISH is 1 and ID_ROOT_SELECTED
 * is 2. Inserting, removing or moving a line renumbers every id after it.
 */
private var idCounter = 0
/**
 * Ids are unique and never negative. StateMachineSaver stores them as Int and maps them back
 * through a when, so a new id also needs a branch in restoreState and an entry in save.
 */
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

sealed class State(val id: Int) : Parcelable {
    // A state's id is what StateMachineSaver writes under the id key. Init is the one state save
    // never parcels; restoreState returns it directly.
    @Parcelize
    object Init : State(ID_INIT)
    @Parcelize
    object Finish : State(ID_FINISH)

    sealed class RootsState(id: Int) : State(id) {
        @Parcelize
        object RootSelectedState : RootsState(ID_ROOT_SELECTED)
        @Parcelize
        object RootPresetState : RootsState(ID_ROOT_PRESET)
        @Parcelize
        object RootPackageState : RootsState(ID_ROOT_PACKAGE)
        @Parcelize
        object RootTariffState : RootsState(ID_ROOT_TARIFF)
        @Parcelize
        object RootPaymentState : RootsState(ID_ROOT_PAYMENT)
    }

    sealed class SelectedState(id: Int) : State(id) {
        @Parcelize
        object CategoryList : SelectedState(ID_CATEGORY_LIST)
        @Parcelize
        object GeoTypeList : SelectedState(ID_GEO_TYPES_LIST)
        @Parcelize
        object LimitsList : SelectedState(ID_LIMITS_LIST)
        @Parcelize
        object BoostList : SelectedState(ID_BOOST_LIST)
        @Parcelize
        object TurboList : SelectedState(ID_TURBO_LIST)
        @Parcelize
        object PremiumList : SelectedState(ID_PREMIUM_LIST)
        @Parcelize
        object SuperList : SelectedState(ID_SUPER_LIST)
    }

    sealed class PresetState(id: Int) : State(id) {
        @Parcelize
        object PresetLimit : PresetState(ID_PRESET_LIMIT)
    }

    sealed class PackageState(id: Int) : State(id) {
        @Parcelize
        object CreatePreviewPackage : PackageState(ID_CREATE_PACKAGE_PREVIEW)
        @Parcelize
        object PackageSettings : PackageState(ID_PACKAGE_SETTINGS)
    }

    sealed class TariffState(id: Int) : State(id) {
        @Parcelize
        object CreatePreviewTariff : TariffState(ID_CREATE_TARIFF_PREVIEW)
        @Parcelize
        object TariffSettings : TariffState(ID_TARIFF_SETTINGS)
        @Parcelize
        object CancelTariff : TariffState(ID_CANCEL_TARIFF)
        @Parcelize
        object TariffCheck : TariffState(ID_TARIFF_CHECK)
        @Parcelize
        object OfferWebView : TariffState(ID_WEB_VIEW_OFFER)
        @Parcelize
        object CreateTariff : TariffState(ID_CREATE_TARIFF)

        @Parcelize
        object PaymentMethods: TariffState(ID_PAYMENT_METHOD)

        @Parcelize
        object ConfirmCancelPopup : TariffState(ID_CONFIRM_CANCEL_POPUP)
        @Parcelize
        object ConfirmDeletePopup : TariffState(ID_CONFIRM_DELETE_POPUP)
        @Parcelize
        object ConfirmCancelPaidFeature : TariffState(ID_CONFIRM_CANCEL_PAID_FEATURE_POPUP)
        @Parcelize
        object ConfirmMigratePaidFeature : TariffState(ID_CONFIRM_MIGRATE_PAID_FEATURE_POPUP)
        @Parcelize
        object ConfirmChangePaidOption : TariffState(ID_CONFIRM_CHANGE_PAID_OPTION_POPUP)

        @Parcelize
        object ChangePaidOption : TariffState(ID_TARIFF_CHANGE_PAID_OPTION)

        @Parcelize
        object AdditionList : TariffState(ID_ADDITION_LIST)
        @Parcelize
        object AdditionLite : TariffState(ID_ADDITION_LITE)

        @Parcelize
        object TariffByPlan : TariffState(ID_TARIFF_BY_PLAN)

        @Parcelize
        object CancelFeature : TariffState(ID_TARIFF_CANCEL_FEATURE)

        @Parcelize
        object OnboardingFeature : TariffState(ID_ONBORDING)
        @Parcelize
        object OnboardingTariffPreview : TariffState(ID_ONBORDING_TARIFF_PREVIEW)
    }

    // subFlow is @Transient and is not a primary-constructor property of the parcelized objects,
    // so it is not written to the parcel. Each object fixes it through its own constructor call.
    // The two binding states use BindingCardSubFlow and the rest use TransactionFlow.
    sealed class PaymentState(
        id: Int,
        @Transient val subFlow: TransactionSubFlow
    ) : State(id) {

        @Parcelize
        object PayByWallet : PaymentState(
            id = ID_PAY_BY_WALLET,
            subFlow = TransactionSubFlow.TransactionFlow
        )

        @Parcelize
        object PaymentWebView : PaymentState(
            id = ID_PAYMENT_WEB_VIEW,
            subFlow = TransactionSubFlow.TransactionFlow
        )

        @Parcelize
        object BindingPaymentWebView : PaymentState(
            id = ID_BINDING_PAYMENT_WEB_VIEW,
            subFlow = TransactionSubFlow.BindingCardSubFlow
        )

        @Parcelize
        object BindingCard : PaymentState(
            id = ID_BINDING_PAYMENT_CARD,
            subFlow = TransactionSubFlow.BindingCardSubFlow
        )

        @Parcelize
        object RequestPopupData : PaymentState(
            id = ID_REQUEST_POPUP_DATA,
            subFlow = TransactionSubFlow.TransactionFlow
        )

        @Parcelize
        object PaidPopup : PaymentState(
            id = ID_PAID_POPUP,
            subFlow = TransactionSubFlow.TransactionFlow
        )

        /**
         * Unlike its siblings this is a class rather than an object, so each construction gives a
         * distinct instance. StateMachineSaver creates a new one on restore instead of reading the
         * saved parcel.
         */
        @Parcelize
        class RequestNoPaidPopupData : PaymentState(
            id = ID_REQUEST_NOPAID_POPUP_DATA,
            subFlow = TransactionSubFlow.TransactionFlow
        )
        @Parcelize
        object SuccessPopup : PaymentState(
                id = ID_SUCCESS_POPUP,
                subFlow = TransactionSubFlow.TransactionFlow
        )
    }
}
