/*
 * Builds each PIN keyboard key by passing its position straight to the inherited delegate, so this
 * subclass adds no keys of its own. The @Keep annotation stops code shrinking from removing or
 * renaming the class.
 */
package com.vk.superapp.vkpay.checkout.feature.pin

import android.content.Context

import androidx.annotation.Keep

import com.vk.pin.views.keyboard.KeyParams
import com.vk.pin.views.keyboard.PinKeyboardView
import com.vk.pin.views.keyboard.keys.BaseKeyboardKey
import com.vk.superapp.vkpay.checkout.feature.verification.keyboard.keys.CheckoutPinKeyboardFactory

@Keep
internal class CheckoutPinNoBiometricKeyboardFactory(keyParams: KeyParams) : CheckoutPinKeyboardFactory(keyParams) {
    override fun createKeyboardKey(context: Context, position: Int): BaseKeyboardKey<in PinKeyboardView.OnKeyboardListener> {
        return delegate.createKeyboardKey(context, position)
    }
}
