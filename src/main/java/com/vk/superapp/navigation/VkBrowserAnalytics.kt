package com.vk.superapp.navigation

/**
 * Shortcut events of one web app. VkBrowserAnalyticsImpl sends them as clicks of the app's item;
 * VkAnalyticsFactory's stub drops them.
 */
interface VkBrowserAnalytics {

    /** The user confirmed adding the app to the home screen. */
    fun trackAddShortcutConfirm()

    /** A shortcut was added; [isFromRequest] when the app asked for it. */
    fun trackShortcutAdded(isFromRequest: Boolean)
}
