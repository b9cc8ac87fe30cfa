/*
 * Maps each bridge method this client module handles to a JsMethod built from its exact name
 * string, with one function per name in a single object. Each function is an expression body, so
 * its JsMethod expression is evaluated again on every call rather than cached. Callers that
 * compare or register methods therefore get whatever that constructor call produces each time.
 */
package com.vk.superapp.vkclient.js.bridge.api

import com.vk.superapp.base.js.bridge.JsMethod

/**
 * The names are passed unchanged, so a renamed function still sends its original string, and any
 * change to a string literal changes the method itself.
 */
object JsVkclientMethods {
    fun methodVKWebAppAddToCommunity() = JsMethod("VKWebAppAddToCommunity")
    fun methodVKWebAppAddToFavorites() = JsMethod("VKWebAppAddToFavorites")
    fun methodVKWebAppAllowMessagesFromGroup() = JsMethod("VKWebAppAllowMessagesFromGroup")
    fun methodVKWebAppAllowNotifications() = JsMethod("VKWebAppAllowNotifications")
    fun methodVKWebAppDenyNotifications() = JsMethod("VKWebAppDenyNotifications")
    /**
     * The logs name and its availability name are separate entries, each built on its own.
     */
    fun methodVKWebAppGetClientLogs() = JsMethod("VKWebAppGetClientLogs")
    fun methodVKWebAppGetClientLogsAvailability() = JsMethod("VKWebAppGetClientLogsAvailability")
    fun methodVKWebAppFriendsSearch() = JsMethod("VKWebAppFriendsSearch")
    fun methodVKWebAppGetFriends() = JsMethod("VKWebAppGetFriends")
    fun methodVKWebAppGetGroupInfo() = JsMethod("VKWebAppGetGroupInfo")
    fun methodVKWebAppGroupCreated() = JsMethod("VKWebAppGroupCreated")
    fun methodVKWebAppJoinGroup() = JsMethod("VKWebAppJoinGroup")
    fun methodVKWebAppLeaveGroup() = JsMethod("VKWebAppLeaveGroup")
    fun methodVKWebAppLogout() = JsMethod("VKWebAppLogout")
    fun methodVKWebAppOpenLiveCoverCamera() = JsMethod("VKWebAppOpenLiveCoverCamera")
    fun methodVKWebAppOpenP2P() = JsMethod("VKWebAppOpenP2P")
    fun methodVKWebAppShowCommunityWidgetPreviewBox() = JsMethod("VKWebAppShowCommunityWidgetPreviewBox")
    fun methodVKWebAppShowInviteBox() = JsMethod("VKWebAppShowInviteBox")
    fun methodVKWebAppShowOrderBox() = JsMethod("VKWebAppShowOrderBox")
    fun methodVKWebAppShowGoodOrderBox() = JsMethod("VKWebAppShowGoodOrderBox")
    fun methodVKWebAppShowSubscriptionBox() = JsMethod("VKWebAppShowSubscriptionBox")
    fun methodVKWebAppShowWallPostBox() = JsMethod("VKWebAppShowWallPostBox")
    fun methodVKWebAppStoreRateDialog() = JsMethod("VKWebAppStoreRateDialog")
    /**
     * The story box name and its load-finish name are distinct methods rather than one method with
     * a state argument.
     */
    fun methodVKWebAppShowStoryBox() = JsMethod("VKWebAppShowStoryBox")
    fun methodVKWebAppShowStoryBoxLoadFinish() = JsMethod("VKWebAppShowStoryBoxLoadFinish")
    /**
     * The four audio names are separate methods, one per playback event, not a single method with
     * a parameter.
     */
    fun methodVKWebAppAudioUnpaused() = JsMethod("VKWebAppAudioUnpaused")
    fun methodVKWebAppAudioPaused() = JsMethod("VKWebAppAudioPaused")
    fun methodVKWebAppAudioStopped() = JsMethod("VKWebAppAudioStopped")
    fun methodVKWebAppAudioTrackChanged() = JsMethod("VKWebAppAudioTrackChanged")
    fun methodVKWebAppDonutSubscriptionPaid() = JsMethod("VKWebAppDonutSubscriptionPaid")
    fun methodVKWebAppInstallBundle() = JsMethod("VKWebAppInstallBundle")
}
