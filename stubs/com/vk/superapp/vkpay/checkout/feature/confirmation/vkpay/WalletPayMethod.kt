// Stand-in for the maker's SuperApp SDK VK Pay wallet payment choice (com.vk.superapp.vkpay.checkout.feature.confirmation.vkpay.WalletPayMethod): the base of JustWallet and NewCard.
package com.vk.superapp.vkpay.checkout.feature.confirmation.vkpay

internal abstract class WalletPayMethod
