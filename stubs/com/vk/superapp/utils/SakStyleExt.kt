// Stand-in for the maker's SuperApp SDK theming helpers (com.vk.superapp.utils.styledSak): a context (or inflater) in the
// SuperApp kit theme, light or dark as the current configuration is.
package com.vk.superapp.utils

import android.content.Context
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.vk.core.ui.design.palette.R

fun Context.styledSak(): Context {
    val night = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    val theme = if (night) R.style.VkSuperappkit_VkAccessibilityDarkGenerated else R.style.VkSuperappkit_VkAccessibilityGenerated
    return ContextThemeWrapper(this, theme)
}

fun LayoutInflater.styledSak(): LayoutInflater = cloneInContext(context.styledSak())

@JvmName("styledSakCall")
fun styledSak(context: Context): Context = context.styledSak()
