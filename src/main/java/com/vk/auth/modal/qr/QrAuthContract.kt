/*
 * Declares the view and presenter contracts for QR authorization, which extend the base modal auth
 * contracts without adding members.
 */
package com.vk.auth.modal.qr

import com.vk.auth.modal.base.ModalAuthContract

internal interface QrAuthContract {

    interface View : ModalAuthContract.View {

    }

    interface Presenter<V : QrAuthContract.View> : ModalAuthContract.Presenter<V> {

    }

}
