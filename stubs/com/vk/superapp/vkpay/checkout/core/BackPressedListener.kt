// Stand-in for the maker's SuperApp SDK VK Pay checkout back-press hook (com.vk.superapp.vkpay.checkout.core.BackPressedListener).
package com.vk.superapp.vkpay.checkout.core

interface BackPressedListener {
    /** True when the screen handled the back press itself. */
    fun onBackPressed(): Boolean
}
