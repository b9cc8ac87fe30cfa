/*
 * Lists the view callbacks that clear or step the PIN dots, and the presenter entry points for key
 * input.
 */
package com.vk.superapp.vkpay.checkout.feature.pin

interface PinContract {
    interface View {
        fun clearPinForm()
        fun incPinForm()
        fun decPinForm()
    }

    interface Presenter {
        fun clearPin()
        fun onKey(key: String)
        fun onRemove(all: Boolean)
    }
}
