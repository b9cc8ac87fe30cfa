/*
 * Closed set of user actions on the promocodes screen; every Click subtype carries an adapter
 * position so the handler can look up the matching loaded promocode.
 */
package com.selmetec.youla.promocodes.presentation

import com.selmetec.youla.adapters.UIEvent

sealed class PromocodesUiEvent : UIEvent {

    class Back : PromocodesUiEvent()

    class Enter : PromocodesUiEvent()

    /**
     * A null source skips the analytics send after a successful load.
     */
    class Init(val sourceScreen: String?) : PromocodesUiEvent()

    class Refresh : PromocodesUiEvent()

    class Retry : PromocodesUiEvent()

    sealed class Click : PromocodesUiEvent() {

        class DialogButton(val position: Int) : Click()

        sealed class Promocode : Click() {
            class Action(val position: Int) : Promocode()
            class Coupon(val position: Int) : Promocode()
            class Info(val position: Int) : Promocode()
        }
    }
}
