/*
 * Treats a theme as SAK-styled if it resolves vk_legacy_accent. The shared TypedValue only serves
 * as scratch space.
 */
package com.vk.superapp.ext

import android.content.res.Resources
import android.util.TypedValue
import com.vk.core.ui.design.palette.R as VkThemeR

private val typedValue = TypedValue()

public fun Resources.Theme.isSakTheme(): Boolean = resolveAttribute(
    VkThemeR.attr.vk_legacy_accent,
    typedValue,
    true
)
