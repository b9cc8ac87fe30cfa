/*
 * Saves the current state of each of the six state machines held by a TariffFlowStateMachine into
 * an Android Bundle, and rebuilds them from it. For each machine, save writes the state's integer
 * id and, for the state types it lists, the state itself as a Parcelable. restore reads each id
 * back and passes it through restoreState, which returns Init, a fresh instance or the stored
 * parcel. The result goes to that machine's recreateStateMachine. Both sides build keys the same
 * way, from a machine prefix and a shared suffix, so restore looks up exactly the keys save wrote.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff

import android.os.Bundle
import android.os.Parcelable
import com.selmetec.youla.tariff.domain.statemachine.tariff.State.PackageState
import com.selmetec.youla.tariff.domain.statemachine.tariff.State.PaymentState
import com.selmetec.youla.tariff.domain.statemachine.tariff.State.PresetState
import com.selmetec.youla.tariff.domain.statemachine.tariff.State.RootsState
import com.selmetec.youla.tariff.domain.statemachine.tariff.State.SelectedState
import com.selmetec.youla.tariff.domain.statemachine.tariff.State.TariffState
import javax.inject.Inject

/**
 * Prefixes that name each machine in bundle keys. A prefix is joined to a suffix with an
 * underscore, so ID_SELECTED with flowIdKey gives "selected_flow_id_key".
 */
const val ID_SELECTED = "selected"
const val ID_PRESET = "preset"
const val ID_PACKAGE = "package"
const val ID_TARIFF = "tariff"
const val ID_PAYMENT = "payment"
const val ID_ROOT = "root"

/**
 * Holds nothing beyond the two fixed key suffixes, so one instance can serve repeated save and
 * restore calls.
 */
class StateMachineSaver @Inject constructor() {
    /**
     * Suffix for the int that holds a state's id. It is paired with flowParcelKey under the same
     * prefix, so each machine owns two keys.
     */
    private val flowIdKey = "flow_id_key"
    private val flowParcelKey = "flow_parcel_key"

    /**
     * Maps a saved id back to a State. Init needs no stored data. ID_REQUEST_NOPAID_POPUP_DATA is
     * rebuilt as a new instance, even though save also parcels that state. Every other listed id
     * reads the parcel under key, and the !! throws if it is absent, so each of these ids must
     * belong to a state type that save parcels. An id matching no branch falls back to Init.
     */
    private fun restoreState(id: Int, key: String, bundle: Bundle): State {
        return when (id) {
            ID_INIT -> State.Init
            ID_FINISH -> bundle.getParcelable(key)!!
            ID_ROOT_SELECTED -> bundle.getParcelable(key)!!
            ID_ROOT_PRESET -> bundle.getParcelable(key)!!
            ID_ROOT_PACKAGE -> bundle.getParcelable(key)!!
            ID_ROOT_TARIFF -> bundle.getParcelable(key)!!
            ID_ROOT_PAYMENT -> bundle.getParcelable(key)!!

            ID_CATEGORY_LIST -> bundle.getParcelable(key)!!
            ID_GEO_TYPES_LIST -> bundle.getParcelable(key)!!
            ID_LIMITS_LIST -> bundle.getParcelable(key)!!
            ID_BOOST_LIST -> bundle.getParcelable(key)!!
            ID_TURBO_LIST -> bundle.getParcelable(key)!!
            ID_SUPER_LIST -> bundle.getParcelable(key)!!
            ID_PREMIUM_LIST -> bundle.getParcelable(key)!!

            ID_PRESET_LIMIT -> bundle.getParcelable(key)!!

            ID_CREATE_PACKAGE_PREVIEW -> bundle.getParcelable(key)!!
            ID_PACKAGE_SETTINGS -> bundle.getParcelable(key)!!

            ID_CREATE_TARIFF_PREVIEW -> bundle.getParcelable(key)!!
            ID_TARIFF_SETTINGS -> bundle.getParcelable(key)!!
            ID_CANCEL_TARIFF -> bundle.getParcelable(key)!!
            ID_TARIFF_CHECK -> bundle.getParcelable(key)!!
            ID_WEB_VIEW_OFFER -> bundle.getParcelable(key)!!
            ID_CREATE_TARIFF -> bundle.getParcelable(key)!!

            ID_CONFIRM_CANCEL_POPUP -> bundle.getParcelable(key)!!
            ID_CONFIRM_DELETE_POPUP -> bundle.getParcelable(key)!!
            ID_CONFIRM_CANCEL_PAID_FEATURE_POPUP -> bundle.getParcelable(key)!!
            ID_CONFIRM_MIGRATE_PAID_FEATURE_POPUP -> bundle.getParcelable(key)!!
            ID_CONFIRM_CHANGE_PAID_OPTION_POPUP -> bundle.getParcelable(key)!!

            ID_TARIFF_CHANGE_PAID_OPTION -> bundle.getParcelable(key)!!
            ID_ADDITION_LIST -> bundle.getParcelable(key)!!

            ID_TARIFF_CANCEL_FEATURE -> bundle.getParcelable(key)!!
            ID_ONBORDING -> bundle.getParcelable(key)!!
            ID_ONBORDING_TARIFF_PREVIEW -> bundle.getParcelable(key)!!
            ID_PAYMENT_METHOD -> bundle.getParcelable(key)!!
            ID_ADDITION_LITE -> bundle.getParcelable(key)!!
            ID_TARIFF_BY_PLAN -> bundle.getParcelable(key)!!

            ID_PAY_BY_WALLET -> bundle.getParcelable(key)!!
            ID_PAYMENT_WEB_VIEW -> bundle.getParcelable(key)!!
            ID_BINDING_PAYMENT_WEB_VIEW -> bundle.getParcelable(key)!!
            ID_BINDING_PAYMENT_CARD -> bundle.getParcelable(key)!!
            ID_REQUEST_POPUP_DATA -> bundle.getParcelable(key)!!
            ID_PAID_POPUP -> bundle.getParcelable(key)!!
            ID_REQUEST_NOPAID_POPUP_DATA -> State.PaymentState.RequestNoPaidPopupData()
            ID_SUCCESS_POPUP -> bundle.getParcelable(key)!!
            else -> State.Init
        }
    }

    /**
     * Expects a bundle filled by save. The root machine is recreated first, then the selected,
     * preset, package, tariff and payment machines, each from its own prefixed keys. A missing id
     * key reads as -333, which reaches restoreState's else branch and yields Init unless some ID
     * constant equals it.
     */
    fun restore(
        flow: TariffFlowStateMachine,
        bundle: Bundle
    ) {
        // The root goes through the flow's own recreateStateMachine, while the other five go
        // through their sub-machine properties.
        flow.recreateStateMachine(
            restoreState(bundle.getInt("${ID_ROOT}_${flowIdKey}", -333), "${ID_ROOT}_$flowParcelKey", bundle)
        )
        flow.selectedStateMachine.recreateStateMachine(
            restoreState(
                bundle.getInt("${ID_SELECTED}_${flowIdKey}", -333),
                "${ID_SELECTED}_$flowParcelKey",
                bundle
            )
        )
        flow.presetStateMachine.recreateStateMachine(
            restoreState(
                bundle.getInt("${ID_PRESET}_${flowIdKey}", -333),
                "${ID_PRESET}_$flowParcelKey",
                bundle
            )
        )
        flow.packageStateMachine.recreateStateMachine(
            restoreState(
                bundle.getInt("${ID_PACKAGE}_${flowIdKey}", -333),
                "${ID_PACKAGE}_$flowParcelKey",
                bundle
            )
        )
        flow.tariffStateMachine.recreateStateMachine(
            restoreState(
                bundle.getInt("${ID_TARIFF}_${flowIdKey}", -333),
                "${ID_TARIFF}_$flowParcelKey",
                bundle
            )
        )
        flow.paymentStateMachine.recreateStateMachine(
            restoreState(
                bundle.getInt("${ID_PAYMENT}_${flowIdKey}", -333),
                "${ID_PAYMENT}_$flowParcelKey",
                bundle
            )
        )
    }

    /**
     * Returns Unit, since forEach does; the effect is the puts into bundle. States are read from
     * each machine when this runs, so the bundle captures the flow at that moment.
     */
    fun save(flow: TariffFlowStateMachine, bundle: Bundle) = bundle.run {
        // Keyed by the same prefixes restore uses. The package and payment machines expose their
        // state through getState() rather than a state property.
        val states = mapOf(
            ID_ROOT to flow.stateMachine.state,
            ID_SELECTED to flow.selectedStateMachine.state,
            ID_PRESET to flow.presetStateMachine.state,
            ID_PACKAGE to flow.packageStateMachine.getState(),
            ID_TARIFF to flow.tariffStateMachine.state,
            ID_PAYMENT to flow.paymentStateMachine.getState()
        )

        states.entries.forEach {
            // The id is written for every machine whatever its state. For example, a selected
            // machine in CategoryList writes its id to "selected_flow_id_key" and itself to
            // "selected_flow_parcel_key".
            putInt("${it.key}_${flowIdKey}", it.value.id)
            // Only the listed types are parceled, and the cast throws ClassCastException if one of
            // them is not Parcelable. Any other state, such as Init, stores just its id, which
            // restoreState must turn into a state without reading a parcel.
            when (it.value) {
                is State.Finish,
                is RootsState.RootSelectedState,
                is RootsState.RootPresetState,
                is RootsState.RootPackageState,
                is RootsState.RootTariffState,
                is RootsState.RootPaymentState,

                is SelectedState.CategoryList,
                is SelectedState.GeoTypeList,
                is SelectedState.LimitsList,
                is SelectedState.SuperList,
                is SelectedState.PremiumList,
                is SelectedState.TurboList,
                is SelectedState.BoostList,

                is PresetState.PresetLimit,

                is PackageState.CreatePreviewPackage,
                is PackageState.PackageSettings,

                is TariffState.CreatePreviewTariff,
                is TariffState.TariffSettings,
                is TariffState.CancelTariff,
                is TariffState.TariffCheck,
                is TariffState.OfferWebView,
                is TariffState.CreateTariff,

                is TariffState.ConfirmCancelPopup,
                is TariffState.ConfirmDeletePopup,
                is TariffState.ConfirmCancelPaidFeature,
                is TariffState.ConfirmMigratePaidFeature,
                is TariffState.ConfirmChangePaidOption,

                is TariffState.ChangePaidOption,
                is TariffState.AdditionList,
                is TariffState.CancelFeature,
                is TariffState.OnboardingFeature,
                is TariffState.OnboardingTariffPreview,
                is TariffState.PaymentMethods,

                is TariffState.AdditionLite,
                is TariffState.TariffByPlan,

                is PaymentState.PayByWallet,
                is PaymentState.PaymentWebView,
                is PaymentState.BindingPaymentWebView,
                is PaymentState.BindingCard,
                is PaymentState.RequestPopupData,
                is PaymentState.PaidPopup,
                is PaymentState.RequestNoPaidPopupData,
                is PaymentState.SuccessPopup
                -> putParcelable("${it.key}_${flowParcelKey}", it.value as Parcelable)
                else -> {}
            }
        }
    }
}
