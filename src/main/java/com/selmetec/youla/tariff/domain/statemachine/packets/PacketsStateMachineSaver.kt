/*
 * Saves a map of named packet flow states into a Bundle and rebuilds it. For each entry, save
 * stores the state's int id under "<name>_flow_id_key" and, for every state except Init, the state
 * itself under "<name>_flow_parcel_key". restore reads back only the names root, selected, preset,
 * package and payment, and hands each id to getState. getState chooses the concrete Parcelable
 * type by id, so the ids and types used by save and restore must stay paired.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets

import android.os.Bundle
import android.os.Parcelable
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.PackageState
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.PaymentState
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.PresetState
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.RootsState
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.SelectedState
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_ACCEPT_POPUP
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_CALL_ME
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_CALL_ME_THRESHOLD
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_CANCEL_PACKET
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_CATEGORY_LIST
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_CREATE_PACKET
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_EDIT_PHONE
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_FINISH
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_GEO_TYPES_LIST
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_INIT
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_LIMITS_AMOUNT_LIST
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_LIMITS_LIST
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PACKAGE_SETTINGS
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PAID_POPUP
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PAYMENT_METHOD
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PAYMENT_WEB_VIEW
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PRESET_LIMIT
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PRESET_PACKET_LIMIT
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_REQUEST_POPUP_DATA
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_ROOT_PACKAGE
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_ROOT_PAYMENT
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_ROOT_PRESET
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_ROOT_SELECTED
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_WAITING_PAYMENT_POPUP
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_WEB_VIEW_OFFER
import javax.inject.Inject

/**
 * Has no injected dependencies; its only fields are the two key suffixes, so one instance can
 * serve any number of save/restore calls.
 */
class PacketsStateMachineSaver @Inject constructor() {
    private val ID_KEY = "flow_id_key"
    private val PARCEL_KEY = "flow_parcel_key"

    /**
     * Every entry gets its own pair of keys. For example, an entry "root" mapped to a
     * RootPresetState writes "root_flow_id_key" = its id and "root_flow_parcel_key" = the state.
     */
    fun save(states: Map<String, PacketsState>, bundle: Bundle) {
        states.forEach {
            // The id is written for every entry, Init included, because restore decides what to
            // read from the id alone.
            bundle.putInt("${it.key}_$ID_KEY", it.value.id)
            // Each state listed below is cast to Parcelable, so it must implement Parcelable, or
            // the cast throws ClassCastException.
            when (it.value) {
                is PacketsState.Finish,
                is RootsState.RootSelectedState,
                is RootsState.RootPresetState,
                is RootsState.RootPackageState,
                is RootsState.RootPaymentState,
                is SelectedState.CategoryList,
                is SelectedState.GeoTypeList,
                is SelectedState.LimitsList,
                is SelectedState.LimitsAmountList,
                is SelectedState.CallMe,
                is PresetState.PresetLimit,
                is PresetState.PresetPacketLimit,
                is PackageState.PackageSettings,
                is PackageState.CreatePacket,
                is PackageState.CancelPacket,
                is PackageState.PaymentMethods,
                is PackageState.EditPhone,
                is PackageState.OfferWebView,
                is PackageState.CallMeB2bThreshold,
                is PaymentState.PaymentWebView,
                is PaymentState.RequestPopupData,
                is PaymentState.PaidPopup,
                is PaymentState.AcceptPopup,
                is PaymentState.WaitingPaymentPopup
                -> {
                    bundle.putParcelable("${it.key}_$PARCEL_KEY", it.value as Parcelable)
                }
                // Init stores only its id; getState maps ID_INIT back to the Init object without
                // reading a parcel.
                PacketsState.Init -> Unit
            }
        }
    }

    /**
     * Always returns a map with exactly these five keys, whatever names were saved. A name missing
     * from the bundle gets id -333, which reaches getState's else branch unless it equals one of
     * the ID constants.
     */
    fun restore(bundle: Bundle): Map<String, PacketsState> {
        val resultMap = HashMap<String, PacketsState>()
        // For "root", this reads "root_flow_id_key" and, when the id needs it, the parcel under
        // "root_flow_parcel_key".
        resultMap["root"] = getState(bundle.getInt("root_$ID_KEY", -333), "root_$PARCEL_KEY", bundle)
        resultMap["selected"] =
            getState(bundle.getInt("selected_$ID_KEY", -333), "selected_$PARCEL_KEY", bundle)
        resultMap["preset"] =
            getState(bundle.getInt("preset_$ID_KEY", -333), "preset_$PARCEL_KEY", bundle)
        resultMap["package"] =
            getState(bundle.getInt("package_$ID_KEY", -333), "package_$PARCEL_KEY", bundle)
        resultMap["payment"] =
            getState(bundle.getInt("payment_$ID_KEY", -333), "payment_$PARCEL_KEY", bundle)
        return resultMap
    }

    /**
     * Checks the id against each constant in turn and reads the parcel as the matching state type.
     * Any id that matches none of them, such as an unknown one, yields Init instead of failing.
     */
    private fun getState(id: Int, key: String, bundle: Bundle): PacketsState =
        when {
            id == ID_INIT -> PacketsState.Init
            // The !! throws NullPointerException when the id was stored but no parcel exists under
            // the key; the same holds for each branch below.
            id == ID_FINISH -> bundle.getParcelable<PacketsState.Finish>(key)!!
            id == ID_ROOT_SELECTED -> bundle.getParcelable<RootsState.RootSelectedState>(key)!!
            id == ID_ROOT_PRESET -> bundle.getParcelable<RootsState.RootPresetState>(key)!!
            id == ID_ROOT_PACKAGE -> bundle.getParcelable<RootsState.RootPackageState>(key)!!
            id == ID_ROOT_PAYMENT -> bundle.getParcelable<RootsState.RootPaymentState>(key)!!
            id == ID_CATEGORY_LIST -> bundle.getParcelable<SelectedState.CategoryList>(key)!!
            id == ID_GEO_TYPES_LIST -> bundle.getParcelable<SelectedState.GeoTypeList>(key)!!
            id == ID_LIMITS_LIST -> bundle.getParcelable<SelectedState.LimitsList>(key)!!
            id == ID_LIMITS_AMOUNT_LIST -> bundle.getParcelable<SelectedState.LimitsAmountList>(key)!!
            id == ID_CALL_ME -> bundle.getParcelable<SelectedState.CallMe>(key)!!
            id == ID_PRESET_LIMIT -> bundle.getParcelable<PresetState.PresetLimit>(key)!!
            id == ID_PRESET_PACKET_LIMIT -> bundle.getParcelable<PresetState.PresetPacketLimit>(key)!!
            id == ID_PACKAGE_SETTINGS -> bundle.getParcelable<PackageState.PackageSettings>(key)!!
            id == ID_CREATE_PACKET -> bundle.getParcelable<PackageState.CreatePacket>(key)!!
            id == ID_CANCEL_PACKET -> bundle.getParcelable<PackageState.CancelPacket>(key)!!
            id == ID_PAYMENT_METHOD -> bundle.getParcelable<PackageState.PaymentMethods>(key)!!
            id == ID_EDIT_PHONE -> bundle.getParcelable<PackageState.EditPhone>(key)!!
            id == ID_WEB_VIEW_OFFER -> bundle.getParcelable<PackageState.OfferWebView>(key)!!
            id == ID_CALL_ME_THRESHOLD -> bundle.getParcelable<PackageState.CallMeB2bThreshold>(key)!!
            id == ID_PAYMENT_WEB_VIEW -> bundle.getParcelable<PaymentState.PaymentWebView>(key)!!
            id == ID_REQUEST_POPUP_DATA -> bundle.getParcelable<PaymentState.RequestPopupData>(key)!!
            id == ID_PAID_POPUP -> bundle.getParcelable<PaymentState.PaidPopup>(key)!!
            id == ID_ACCEPT_POPUP -> bundle.getParcelable<PaymentState.AcceptPopup>(key)!!
            id == ID_WAITING_PAYMENT_POPUP -> bundle.getParcelable<PaymentState.WaitingPaymentPopup>(key)!!
            else -> PacketsState.Init
        }
}
