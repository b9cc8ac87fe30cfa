/*
 * Bundles a new card's number, expiry date and cvc into one serializable value.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.newcard.model

import java.io.Serializable

internal data class Card(
    val number: Number,
    val expireDate: ExpireDate,
    val cvc: Cvc
) : Serializable
