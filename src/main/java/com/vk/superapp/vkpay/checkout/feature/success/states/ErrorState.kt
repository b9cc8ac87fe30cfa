/*
 * Error state with a fixed error-outline icon tinted by the accent attribute; callers set only the
 * title and subtitle.
 */
package com.vk.superapp.vkpay.checkout.feature.success.states

import com.vk.superapp.vkpay.checkout.R

internal data class ErrorState(
    override val title: String,
    override val subtitle: String = ""
) : StatusState(
    icon = Icon(iconRes = R.drawable.vk_icon_error_outline_56, tint = R.attr.vk_accent),
    title = title,
    subtitle = subtitle
)
