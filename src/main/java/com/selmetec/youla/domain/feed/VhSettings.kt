package com.selmetec.youla.domain.feed

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.config.api.AbConfigProvider

/**
 * abConfigProvider, showExpiring, showDistance and isHomeScreen have no defaults and must be
 * given. favoriteEnabled defaults to true, the other flags to false.
 */
data class VhSettings(
    val abConfigProvider: AbConfigProvider,
    val showExpiring: Boolean,
    val showDistance: Boolean,
    val allFavoriteEnabled: Boolean = false,
    val favoriteEnabled: Boolean = true,
    @DrawableRes
    val backgroundRes: Int = R.drawable.ripple_r8_accent_ui_foreground,
    @DimenRes
    val contentRootPadding: Int = com.selmetec.youla.base.design.R.dimen.empty_margin,
    val isHomeScreen: Boolean,
    val showBranding: Boolean = false,
    val showPartnerLinkAsAd: Boolean = false
)
