/*
 * A PinSetState that carries a pin string and compares by that value.
 */
package com.vk.superapp.vkpay.checkout.feature.pin

internal data class PinConfirmState(val pin: String) : PinSetState
