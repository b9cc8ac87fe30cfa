// Stand-in for the maker's SuperApp SDK VK Pay checkout time formatting (com.vk.superapp.vkpay.checkout.core.utils.TimeFormatter): seconds left as m:ss.
package com.vk.superapp.vkpay.checkout.core.utils

import java.util.Locale

object TimeFormatter {
    fun format(seconds: Long): String {
        val left = seconds.coerceAtLeast(0L)
        return String.format(Locale.US, "%d:%02d", left / 60, left % 60)
    }
}
