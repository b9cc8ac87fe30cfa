/*
 * Holds the inputs needed to build the action menu for one app: recommendation data and its loaded
 * flag, hint and home-screen flags, one toggle per switchable action, and an optional personal
 * banner.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.dto.personal.PersonalBanner

/**
 * Each toggle is typed by the enum of the row it drives, HorizontalAction or OtherAction. Only
 * typeToggle, recommendations, recommendationsTitle and personalBanner may be null.
 */
class ActionMenuConfig(
    val app: WebApiApplication,
    val recommendationsLoaded: Boolean,
    val isShowBadgesHint: Boolean,
    val isShowAddToProfileHint: Boolean,
    val isAddToHomeEnable: Boolean,
    val recommendations: List<RecommendationItem>?,
    val recommendationsTitle: String?,
    val debugItemToggle: Toggle<OtherAction>,
    val favoritesToggle: Toggle<HorizontalAction>,
    val typeToggle: Toggle<HorizontalAction>?,
    val notificationsToggle: Toggle<OtherAction>,
    val deleteToggle: Toggle<OtherAction>,
    val addToProfileToggle: Toggle<OtherAction>,
    val badgesToggle: Toggle<OtherAction>,
    val recommendedToggle: Toggle<HorizontalAction>,
    val unifiedRecommendedToggle: Toggle<OtherAction>,
    val personalBanner: PersonalBanner?
)
