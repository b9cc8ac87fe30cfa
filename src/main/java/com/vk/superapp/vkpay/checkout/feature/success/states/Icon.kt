/*
 * Drawable resource plus a theme attribute for its tint; the tint defaults to -1 when none is
 * passed.
 */
package com.vk.superapp.vkpay.checkout.feature.success.states

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import java.io.Serializable

internal data class Icon(@DrawableRes val iconRes: Int, @AttrRes val tint: Int = -1) : Serializable
