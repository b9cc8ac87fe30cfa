package com.selmetec.youla.tariff.domain.statemachine.tariff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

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
