// Stand-in for the VK SuperApp SDK's com.vk.superapp.browser.ui.menu.OnVkBrowserMenuCallback (the maker's own SDK), from its callers:
// what the mini-app menu asks the browser to do (VkCallbackViewDelegate implements it, the menus call it).
package com.vk.superapp.browser.ui.menu

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.external.miniapp.net.personal.BannerType

interface OnVkBrowserMenuCallback {

    fun onMenuHelp()

    fun recommendApp(appId: Long, isRecommended: Boolean)

    fun showConfirmRecommendationDialog()

    fun addToProfile()

    fun onEnterPipMode()

    fun removeFromProfile()

    fun onHideDebugConsole()

    fun onMenuShowQr()

    fun onMenuClearCache()

    fun onMenuAllowBadges()

    fun onMenuDisallowBadges()

    fun onShowDebugConsole()

    fun onMenuAllowNotifications()

    fun onMenuDenyNotifications()

    fun onMenuReport()

    fun onMenuAbout(url: String)

    fun onMenuPersonalBannerClicked(bannerType: BannerType?)

    fun onMenuPersonalBannerInfoClicked(url: String)

    fun onMenuShare(url: String)

    fun onMenuCopy(text: String)

    fun onMenuAppOpen(webApp: WebApiApplication)

    fun onMenuAddToHomeScreen()

    fun onMenuGames()

    fun onMenuAllServices()

    fun onMenuUninstall()

    fun onMenuAddToFavorite()

    fun onMenuRemoveFromFavorite()
}
