package com.vk.superapp.browser.ui.callback

import android.content.Intent
import com.vk.superapp.browser.internal.commands.VkUiBaseCommand
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.browser.internal.data.SystemBarsConfig
import com.vk.superapp.browser.internal.ui.identity.WebIdentityContext
import com.vk.superapp.browser.ui.menu.VkBrowserMenuFactory

interface OnWebCallback: OnWebPermissionRequestCallback {

    /**
     * Called when the web app is initialized.
     */
    fun onWebAppInit(stopCache: Boolean = true)

    /**
     * Called when loading of the app data is complete.
     */
    fun onWebLoadingDataComplete() {}

    /**
     * Is webview in error state (disconnected internet connection, loading mini-app error and so on).
     */
    fun isInErrorState(): Boolean

    /**
     * Call with the type of error detected when the app page loads.
     */
    fun onWebLoadingError(cause: Throwable)

    /**
     * Call when the page finishes loading.
     */
    fun onWebLoadingPageFinished()

    /**
     * Show install game screen.
     */
    fun onWebShowInstallScreen()

    /**
     * Show content in webView.
     */
    fun onWebShowContent()

    /**
     * Decide whether the url should be handled outside of the current browser WebView.
     * @param url the webUrl to be loaded
     */
    fun onWebShouldOverrideUrlLoading(url: String): Boolean

    /**
     * Update options menu.
     */
    fun onWebUpdateMenu()

    /**
     * Got result of a post operation with [resultCode] and [data].
     */
    fun onWebPostResult(resultCode: Int, data: Intent?)

    /**
     * Send response for friends selecting
     */
    fun onWebFriendSelectResult(data: Intent?)

    /**
     * Delete game result with specified [withFinish].
     */
    fun onWebGameDeleted(withFinish: Boolean)

    /**
     * Success result with specified [withFinish].
     */
    fun onWebSuccessResult(withFinish: Boolean)

    /**
     * Set flag in browser that game is in fullscreen
     * @param useFullscreenMode true for game in fullscreen.
     */
    fun setFullscreenMode(useFullscreenMode: Boolean)

    /**
     * Request contacts with specified context.
     * @param identityContext description of context and signature.
     */
    fun onWebRequestContacts(identityContext: WebIdentityContext)

    /**
     * Handle identity context result.
     * @param data with info about card and context.
     */
    fun onWebIdentityContext(data: Intent?)

    /**
     * The page has been committed and is now visible on the device.
     * A page might be committed but not be completed loading.
     */
    fun onWebPageCommitVisible() {}

    /**
     * Time to display the page.
     */
    fun onWebRender() {}

    /**
     * Call after web http request error
     */
    fun onWebHttpError(url: String, errorCode: Int) {}

    /**
     * Change config (bottomNavigationOpacity, statusNavigationOpacity, bottom bar color, status bar color)
     */
    fun onWebConfigUpdated(config: SystemBarsConfig)

    /**
     * Return custom commands to implement by custom client
     */
    fun onWebCustomCommands(appId: Long): Map<VkUiCommand, VkUiBaseCommand>? = null

    /**
     * Provide [VkBrowserMenuFactory]
     */
    fun getMenuFactory(): VkBrowserMenuFactory? = null

    /**
     * Determine if you need to use [VkBrowserMenuFactory]
     */
    fun useMenuFactory(): Boolean = true
}
