/*
 * Writes a flow State into an Android Bundle and reads it back. save always stores the state's
 * integer id under STATE_ID_KEY, and for a fixed list of state types it also stores the state
 * itself as a Parcelable under STATE_KEY. restore switches on that id to choose the State subtype
 * and reads the parcel back as that type. The two methods share no fields; they agree only through
 * the two keys and the ID_ constants, so adding a parcelled state takes a branch in both.
 */
package com.selmetec.youla.domain.statemachine

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import javax.inject.Inject

/**
 * Has no fields, so one injected instance can serve any number of bundles.
 */
class FlowStateSaver @Inject constructor() {

    /**
     * Reads the id first and the parcel second, so the id decides which class the parcel is read
     * as.
     */
    fun restore(bundle: Bundle): State {
        // -333 is returned when STATE_ID_KEY is absent and matches no ID_ constant, so it reaches
        // the else branch like any unlisted id: an empty Bundle gives -333 and then State.Init.
        val flowId = bundle.getInt(STATE_ID_KEY, -333)
        return when (flowId) {
            // Init and BonusesPay are rebuilt without reading STATE_KEY, since save stores no
            // parcel for states outside its list.
            ID_INIT -> State.Init
            // From API 33 the typed getParcelable overload is used with the concrete class; older
            // releases use the untyped getter plus a cast, which throws ClassCastException if the
            // stored value is not a State. In both paths the !! throws if an id was saved but
            // nothing is under STATE_KEY.
            ID_VAS_LIST -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.VasList::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_TARIFF_PAY -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.TariffPay::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_BONUSES_PAY -> State.BonusesPay
            ID_FINISH -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.Finish::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_PRICE_CHANGED -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.PriceChanged::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_REQUEST_POPUP_DATA -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.RequestPopupData::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_PAYMENT_METHODS -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.PaymentMethods::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_EDIT_PHONE -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.EditPhone::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_CREATE_PROMOTION -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.CreatePromotion::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_PAYMENT_WEB_VIEW -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.PaymentWebView::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            // ID_PAID_POPUP is read as State.SuccessPaymentPopup; the constant and class names
            // differ.
            ID_PAID_POPUP -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.SuccessPaymentPopup::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_WAITING_PAYMENT_POPUP -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.WaitingPaymentPopup::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_PAID_PROMOTION -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.PaidPromotion::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_INSUFFICIENT_BONUS -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.InsufficientBonus::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_PAY_BY_PHONE -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.PayByPhone::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_PAY_BY_WALLET -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.PayByWallet::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_CONFIRM_PAY -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.ConfirmPay::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_TRIAL_PAY -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.TrialPay::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            ID_ADDITION_CHECK -> if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(STATE_KEY, State.AdditionCheck::class.java)!!
            } else {
                bundle.getParcelable<Parcelable>(STATE_KEY)!! as State
            }
            else -> State.Init
        }
    }

    /**
     * For a state outside the list, such as BonusesPay, the bundle gets only the id.
     */
    fun save(state: State, bundle: Bundle) {
        // state.id must equal one of the ID_ constants that restore switches on; any other value
        // comes back as State.Init.
        bundle.putInt(STATE_ID_KEY, state.id)
        // putParcelable replaces any earlier value under STATE_KEY, so a reused bundle keeps only
        // the latest listed state's data.
        when (state) {
            is State.VasList,
            is State.Finish,
            is State.ConfirmPay,
            is State.RequestPopupData,
            is State.PaymentMethods,
            is State.InsufficientBonus,
            is State.EditPhone,
            is State.CreatePromotion,
            is State.PaidPromotion,
            is State.PriceChanged,
            is State.PaymentWebView,
            is State.PayByPhone,
            is State.PayByWallet,
            is State.WaitingPaymentPopup,
            is State.SuccessPaymentPopup,
            is State.TrialPay,
            is State.AdditionCheck -> bundle.putParcelable(STATE_KEY, state)
            else -> { /* no-op */
            }
        }
    }
}
