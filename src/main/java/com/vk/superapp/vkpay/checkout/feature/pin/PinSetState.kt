/*
 * A marker interface with no members that groups the PIN-setting states.
 */
package com.vk.superapp.vkpay.checkout.feature.pin

internal interface PinSetState
