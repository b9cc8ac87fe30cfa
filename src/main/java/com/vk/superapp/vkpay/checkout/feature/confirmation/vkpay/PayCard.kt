/*
 * A shared contract for pay methods that expose an integer charge amount; NewCard implements it.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.vkpay

internal interface PayCard {
    val chargeAmount: Int
}
