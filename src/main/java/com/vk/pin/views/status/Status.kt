/*
 * Describes what StatusView shows: an icon resource, a theme attribute that tints it, a title, a
 * message and an optional action.
 */
package com.vk.pin.views.status

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

public data class Status(
    @DrawableRes
    val icon: Int,
    @AttrRes
    val iconTint: Int,
    val title: CharSequence,
    val message: CharSequence,
    val action: Action? = null
)
