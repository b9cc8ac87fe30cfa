package com.selmetec.youla.feed.contract

import androidx.annotation.DrawableRes
import com.selmetec.youla.core.R
import com.selmetec.youla.network.AbConfigProvider

/**
 * Display options for feed item views; abConfigProvider, showExpiring, showDistance and
 * isHomeScreen lack defaults, so callers must pass them.
 */
data class VhSettings(
    val abConfigProvider: AbConfigProvider,
    val showExpiring: Boolean,
    val showDistance: Boolean,
    val allFavoriteEnabled: Boolean = false,
    val favoriteEnabled: Boolean = true,
    @DrawableRes val backgroundRes: Int = R.drawable.white_rounded_8,
    val contentRootPadding: Int = R.dimen.empty_margin,
    val isHomeScreen: Boolean,
    val showBranding: Boolean = false,
    val showPartnerLinkAsAd: Boolean = false
)
