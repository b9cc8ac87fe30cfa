/*
 * Models one slot in the recommendations strip: a loading placeholder, or an app exposing its
 * title and a 56dp icon URL resolved once.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.core.util.Screen
import com.vk.external.miniapp.net.app.WebApiApplication

sealed class RecommendationItem {
    object Loading : RecommendationItem()

    data class Recommendation(
        val webApp: WebApiApplication
    ) : RecommendationItem() {

        val iconUrl: String by lazy { webApp.icon.getImageByWidth(Screen.dp(56)).url }
        val title: String get() = webApp.title
    }
}
