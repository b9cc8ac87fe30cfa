/*
 * A stateless singleton WalletPayMethod carrying no card data or charge amount.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.vkpay

internal object JustWallet : WalletPayMethod()
