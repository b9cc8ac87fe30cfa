/*
 * Opens a uri in an outside browser app and reports whether it started. A browser is picked
 * through WhiteListedBrowserHelper, then a themed Custom Tabs intent or a plain ACTION_VIEW intent
 * is built, pinned to that browser's package and started from the given context. Colors, the close
 * icon and animations come from the styled context.
 */
package com.vk.superapp.browser.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.vk.api.sdk.browser.WhiteListedBrowserHelper
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.toActivitySafe
import com.vk.core.icons.sdk.generated.R
import com.vk.superapp.browser.internal.ui.shortcats.BitmapUtils
import com.vk.superapp.utils.styledSak

internal object SuperappLinksHelper {

    /**
     * Opens uri in external browser.
     * Method returns true if successfully opened or false in case of error.
     * @param context - context or activity
     * @param uri - uri address to open
     * @param useCustomTabs - use customtabs in case of it possible
     */
    fun open(
        context: Context,
        uri: Uri,
        useCustomTabs: Boolean = true
    ): Boolean {
        // Theme attributes below resolve against this styled context, so the colors follow its
        // palette rather than the caller's theme.
        val styledContext = context.styledSak()
        val browser = WhiteListedBrowserHelper.selectBestBrowser(context)
        // Custom Tabs are used only when the caller allows them and a selected browser supports
        // them; a null browser always falls back to ACTION_VIEW.
        val intent: Intent = if (useCustomTabs && browser?.useCustomTab == true) {
            val bitmap = BitmapUtils.createIconForCustomTabs(
                context,
                R.drawable.vk_icon_arrow_left_outline_28,
                styledContext.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_text_accent_themed)
            )

            val customTabsBuilder = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(
                            styledContext.resolveColor(
                                com.vk.core.ui.design.palette.R.attr.vk_ui_header_background
                            )
                        )
                        .build()
                )
                .setStartAnimations(
                    styledContext,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                .setUrlBarHidingEnabled(true)
            // A null icon leaves the tab's default close button.
            if (bitmap != null) {
                customTabsBuilder.setCloseButtonIcon(bitmap)
            }
            customTabsBuilder.build().intent
        } else {
            Intent(Intent.ACTION_VIEW)
        }
        intent.data = uri
        // With no selected browser the package is null, so Android may resolve the uri to any
        // matching app.
        intent.`package` = browser?.packageName
        val app = context.toActivitySafe()
        // Without an Activity, FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
        // plain Context.
        if (app == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Any throwable from startActivity, such as no app handling the uri, yields false instead
        // of propagating.
        return try {
            context.startActivity(intent)
            true
        } catch (ignored: Throwable) {
            false
        }
    }
}
