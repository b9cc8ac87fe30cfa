// Stand-in for the maker's SuperApp SDK notification bridge (com.vk.superapp.bridges.SuperappNotificationBridge), from its callers:
// the host tells the SDK about stories and posts it published and about changed group lists.
package com.vk.superapp.bridges

import com.vk.superapp.bridges.dto.EventWallPost

interface SuperappNotificationBridge {
    fun notifyGroupsUpdated()
    fun registerStoryNotification(type: Int, callback: (Int, Int, String) -> Unit)
    fun unregisterStoryNotification(callback: (Int, Int, String) -> Unit)
    fun registerNewsFeedNotification(type: Int, callback: (Int, Int, EventWallPost) -> Unit)
    fun unregisterNewsFeedNotification(callback: (Int, Int, EventWallPost) -> Unit)
}

var superappNotification: SuperappNotificationBridge? = null
