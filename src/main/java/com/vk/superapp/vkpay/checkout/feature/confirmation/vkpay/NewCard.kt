/*
 * A pay method holding a newly entered Card and its integer charge amount, both WalletPayMethod
 * and PayCard.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.vkpay

import com.vk.superapp.vkpay.checkout.feature.confirmation.newcard.model.Card

internal data class NewCard(
    val cardData: Card,
    override val chargeAmount: Int,
) : WalletPayMethod(), PayCard
