/*
 * Pairs a web app with the icon for its pinned shortcut.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import androidx.core.graphics.drawable.IconCompat
import com.vk.external.miniapp.net.app.WebApiApplication

data class ShortcutInfo(
    val app: WebApiApplication,
    val icon: IconCompat
)
