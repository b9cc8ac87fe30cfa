/*
 * Callbacks the action menu's view holders invoke when actions, banners, recommendations or the
 * more control are tapped. canShowAppRecommendations is read at holder creation to adjust cell
 * spacing.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.external.miniapp.net.personal.BannerType

internal interface MenuClickListener {

    fun onBaseActionClicked(horizontalAction: HorizontalAction)

    fun onOtherActionClicked(otherAction: OtherAction)

    fun onPersonalBannerClicked(bannerType: BannerType?)

    fun onPersonalBannerInfoClicked(url: String)

    fun onRecommendationClicked(recommendation: RecommendationItem)

    fun onMoreClicked()

    val canShowAppRecommendations: Boolean
}
