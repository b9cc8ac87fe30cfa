// Stand-in for the maker's SuperApp SDK VK Pay checkout success status (com.vk.superapp.vkpay.checkout.feature.success.states.SuccessState): the paid amount under a check icon.
package com.vk.superapp.vkpay.checkout.feature.success.states

import com.vk.superapp.vkpay.checkout.R

internal data class SuccessState(
    val amount: String,
    override val title: String = "",
) : StatusState(
    icon = Icon(iconRes = R.drawable.vk_icon_check_circle_outline_56),
    title = title,
    subtitle = amount
)
