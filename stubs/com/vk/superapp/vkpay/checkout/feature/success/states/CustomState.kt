// Stand-in for the maker's SuperApp SDK VK Pay checkout free-form status (com.vk.superapp.vkpay.checkout.feature.success.states.CustomState): any icon, title and subtitle.
package com.vk.superapp.vkpay.checkout.feature.success.states

internal data class CustomState(
    override val icon: Icon,
    override val title: String,
    override val subtitle: String,
) : StatusState(icon = icon, title = title, subtitle = subtitle)
