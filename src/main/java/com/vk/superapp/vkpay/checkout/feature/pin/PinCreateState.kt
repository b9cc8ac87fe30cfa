/*
 * A stateless PinSetState; as an object, every reference shares one instance.
 */
package com.vk.superapp.vkpay.checkout.feature.pin

internal object PinCreateState : PinSetState
