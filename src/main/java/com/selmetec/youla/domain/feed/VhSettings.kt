package com.selmetec.youla.domain.feed

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.config.api.AbConfigProvider

/**
 * Only abConfigProvider must be given. The settings after showPartnerLinkAsAd are the ones the
 * chat, store, carousel, subscriptions and favorites modules set; their defaults are what those modules
 * override.
 */
data class VhSettings(
    val abConfigProvider: AbConfigProvider,
    val showExpiring: Boolean = false,
    val showDistance: Boolean = false,
    val allFavoriteEnabled: Boolean = false,
    val favoriteEnabled: Boolean = true,
    @DrawableRes
    val backgroundRes: Int = R.drawable.ripple_r8_accent_ui_foreground,
    @DimenRes
    val contentRootPadding: Int = com.selmetec.youla.base.design.R.dimen.empty_margin,
    val isHomeScreen: Boolean = false,
    val showBranding: Boolean = false,
    val showPartnerLinkAsAd: Boolean = false,
    @DrawableRes val bg: Int = 0,
    @DimenRes val bottomMargin: Int = 0,
    val bottomMarginDimen: Boolean = true,
    val isCarousel: Boolean = false,
    val shouldHideAlert: Boolean = true,
    val canLine: Boolean = false,
    val copyToCartItem: Boolean = true,
    @DrawableRes val favButtonInfoResId: Int = 0,
    @DrawableRes val favButtonResId: Int = 0,
    val isFlatPrice: Boolean = true,
    val shouldShowFavButtonInfo: Boolean = true,
    val shouldShowSasl: Boolean = true,
    val notShowSubtitle: Boolean = false,
    val favoriteInCorner: Boolean = true,
    val hasComplexVisibility: Boolean = false,
    @DrawableRes val avatarRes: Int = 0,
    val isStoreProduct: Boolean = false,
    val showTimeInsteadDate: Boolean = false,
    val showHeartForFavorite: Boolean = true,
    val showVerifiedBadge: Boolean = false,
    @DrawableRes val actionBackgroundRes: Int = 0,
    val showSellerAddress: Boolean = true,
    // Set by the feed's VhSettingsFactory.
    val showRecommendation: Boolean = false,
    val showErrorLabel: Boolean = false,
    @DrawableRes val defaultImage: Int = 0,
    @DrawableRes val errorImage: Int = 0,
    val showTitle: Boolean = true,
    val showStatusPanel: Boolean = false,
    val showSimilarItemsLabel: Boolean = false
)
