/*
 * Defines the contract for checkout requests that can render themselves as JSON.
 */
package com.vk.superapp.api.internal.requests.checkout.base

import org.json.JSONObject

internal interface CheckoutBaseRequest {
    fun toJSON(): JSONObject
}
