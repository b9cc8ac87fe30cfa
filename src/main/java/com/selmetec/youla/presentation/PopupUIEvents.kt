/*
 * UIEvents for payment popups: three open a popup of a given kind (success, waiting, accept) with
 * its display item, and two carry no data, for going back and closing.
 */
package com.selmetec.youla.presentation

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.presentation.VasPopupAcceptPaymentItem
import com.selmetec.youla.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.models.presentation.VasPopupWaitingPaymentItem

sealed class PopupUIEvents : UIEvent {
    class PaidPopup(val data: VasPopupSuccessPaymentItem) : PopupUIEvents()
    class WaitingPaymentPopup(val data: VasPopupWaitingPaymentItem) : PopupUIEvents()
    class AcceptPopup(val data: VasPopupAcceptPaymentItem) : PopupUIEvents()
    class MoveBack : PopupUIEvents()
    class Close : PopupUIEvents()
}
