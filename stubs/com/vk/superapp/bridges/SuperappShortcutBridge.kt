// Stand-in for the maker's SuperApp SDK home-screen shortcut bridge (com.vk.superapp.bridges.SuperappShortcutBridge) and its default, from its callers.
package com.vk.superapp.bridges

import android.content.Context
import android.content.Intent

interface SuperappShortcutBridge {
    /** The intent a home-screen shortcut of the mini app [appId] starts. */
    fun createShortcutIntent(context: Context, appId: Long): Intent
}

/** Starts the host app's launcher screen with the mini app's id. */
open class DefaultSuperappShortcutBridge : SuperappShortcutBridge {
    override fun createShortcutIntent(context: Context, appId: Long): Intent =
        (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(Intent.ACTION_MAIN))
            .setPackage(context.packageName)
            .putExtra("app_id", appId)
}

lateinit var superappShortcutBridge: SuperappShortcutBridge
