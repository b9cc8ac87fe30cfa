// Stand-in for the VK SuperApp SDK's com.vk.superapp.browser.ui.menu.VkBrowserMenu (the maker's own SDK), from its callers: the
// mini-app menu as the browser drives it (the state flags it shows, its filters, show/hide/dismiss), in VkBrowserActionMenu's form.
package com.vk.superapp.browser.ui.menu

import android.content.Context

interface VkBrowserMenu {

    fun isAddedToProfile(): Boolean
    fun setAddedToProfile(value: Boolean)

    fun isBadgesAllowed(): Boolean?
    fun setBadgesAllowed(value: Boolean?)

    fun isFavorite(): Boolean
    fun setFavorite(value: Boolean)

    fun isNotificationsAllowed(): Boolean
    fun setNotificationsAllowed(value: Boolean)

    fun isRecommended(): Boolean?
    fun setRecommended(value: Boolean?)

    /** The menu items left out (by their names); null shows all. */
    fun getFilters(): List<String>?
    fun setFilters(value: List<String>?)

    fun show(context: Context, tag: String, themeId: Int?)

    fun hide()

    fun dismiss()
}
