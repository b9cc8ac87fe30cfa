/*
 * Helpers for pinned home-screen shortcuts of web apps. createShortCutInfo pads a bitmap into an
 * adaptive icon and pairs it with the app. createDialogWidget turns that pair into a pin request
 * whose id encodes the app id and an extra id, with a broadcast to ShortcutSuccessReceiver as the
 * success callback. isShortcutExists parses those ids back out of the pinned shortcuts, and
 * getWidgetIconSize gives the icon size the launcher expects.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.drawable.IconCompat
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.bridges.superappShortcutBridge
import kotlin.math.max

object ShortcutHelper {

    const val ID = "web_app"

    /** Ids of the app's web-app shortcuts start with "web_app_" (see createDialogWidget). */
    private fun String.isWebAppShortcut(): Boolean = startsWith("${ID}_")

    @UiThread
    fun createDialogWidget(
        context: Context,
        webAppShortcut: ShortcutInfo,
        shortcutId: String?
    ) {
        val webApp = webAppShortcut.app
        // The id has the form web_app_<appId>_<shortcutId>; a null shortcutId becomes the text
        // null, so app 42 gives web_app_42_null.
        val shortcut =
            ShortcutInfoCompat.Builder(context, "${ID}_${webApp.id}_$shortcutId")
                .setShortLabel(webApp.title)
                .setLongLabel(webApp.title)
                .setIcon(webAppShortcut.icon)
                .setIntent(
                    superappShortcutBridge.createShortcutIntent(context, webApp.id)
                        .putExtra("ref", "home_screen")
                )
                .build()

        val shortcutCallbackIntent =
            Intent(context, ShortcutSuccessReceiver::class.java).apply {
                // Setting the package makes the callback broadcast explicit to this app.
                `package` = context.applicationContext.packageName
            }

        // Request code 1 is fixed, so FLAG_UPDATE_CURRENT reuses one PendingIntent for every pin
        // request.
        val successCallback = PendingIntent.getBroadcast(
            context,
            1,
            shortcutCallbackIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        ShortcutManagerCompat.requestPinShortcut(context, shortcut, successCallback.intentSender)
    }

    @WorkerThread
    fun createShortCutInfo(bitmapIcon: Bitmap, app: WebApiApplication): ShortcutInfo {
        // Adds 20% of the longer side as padding on each edge, leaving room for the launcher's
        // adaptive-icon mask; a 100x80 icon gives offset 20 and a 140x120 bitmap.
        val offset = (max(bitmapIcon.width, bitmapIcon.height) * 0.2).toInt()
        val outBitmap = Bitmap.createBitmap(
            bitmapIcon.width + offset * 2,
            bitmapIcon.height + offset * 2,
            bitmapIcon.config ?: Bitmap.Config.ARGB_8888
        )
        outBitmap.applyCanvas {
            drawColor(android.graphics.Color.TRANSPARENT)
            drawBitmap(bitmapIcon, offset.toFloat(), offset.toFloat(), null)
        }
        // Falls back to the unpadded bitmap as a plain icon.
        val icon = IconCompat.createWithAdaptiveBitmap(outBitmap) ?: IconCompat.createWithBitmap(bitmapIcon)
        return ShortcutInfo(app, icon)
    }

    fun getWidgetIconSize(context: Context): Int {
        // ShortcutManager exists only from API 25, so older devices use the launcher's large icon
        // size.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            val am =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.launcherLargeIconSize
        } else {
            val shortcutManager =
                context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            Math.max(shortcutManager.iconMaxWidth, shortcutManager.iconMaxHeight)
        }
    }

    fun isShortcutExists(
        context: Context,
        id: Long,
        shortcutAdditionalId: String? = null
    ): Boolean {
        // Pinned shortcuts can't be queried before API 25, so none are reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return false
        val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return false
        // Splitting web_app_42_abc on underscores gives web, app, 42, abc, so index 2 is the app
        // id and index 3 the extra id; an extra id containing underscores is compared only by its
        // first segment.
        shortcutManager.pinnedShortcuts.forEach { pinned ->
            val idExtracted =
                pinned.id.split("_").getOrNull(2)?.toLongOrNull()
            val shortcutAdditionalIdExtracted = pinned.id.split("_").getOrNull(3) ?: ""
            // A null shortcutAdditionalId matches any pinned shortcut of that app.
            if (pinned.id.isWebAppShortcut() && idExtracted != null && idExtracted == id && (shortcutAdditionalId == null || shortcutAdditionalIdExtracted == shortcutAdditionalId)) {
                return true
            }
        }
        return false
    }
}
