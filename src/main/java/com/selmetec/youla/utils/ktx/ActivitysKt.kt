@file:JvmName("ActivitysKt")

package com.selmetec.youla.utils.ktx

import android.app.Activity
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.selmetec.youla.base.utils.ktx.getResolveInfo
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.showToast
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.intent.AppSettingsIntent

private fun resolveBrowserPackage(
        packageManager: PackageManager,
        browserIntent: Intent,
        usePreferredBrowser: Boolean
): String? {
    val resolveInfos = packageManager.queryIntentActivities(browserIntent, 0)
    // When usePreferredBrowser is false the first handler wins. Otherwise Chrome is used if
    // installed, else the first handler. The result is null when nothing resolves.
    return (resolveInfos.firstOrNull { !usePreferredBrowser || it.activityInfo.packageName == "com.android.chrome" }
            ?: resolveInfos.firstOrNull())?.activityInfo?.packageName
}

private fun Activity.showLocationSettingsNotResolvedToast() =
        showToast(R.string.location_settings_not_resolved)

fun Activity?.openAppSettings() {
    if (isAlive()) {
        // The !! assumes isAlive() is false for a null receiver.
        AppSettingsIntent.createDefault().execute(this!!)
    }
}

@JvmOverloads
fun Activity.openLocationSettingsForResult(
        requestCode: Int = 0,
        notResolvedAction: () -> Unit = { showLocationSettingsNotResolvedToast() }
) {
    val packageManager = packageManager
    val locationSettingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    // Resolving first avoids ActivityNotFoundException on devices without a location settings
    // screen.
    if (packageManager.getResolveInfo(locationSettingsIntent) != null) {
        startActivityForResult(locationSettingsIntent, requestCode)
    } else {
        notResolvedAction()
    }
}
/**
 * Открываем ссылку в браузере.
 *
 * Логика
 * 1. Если нужно показать диалог, то просто отправляем ссылку.
 * 2. Если нужно показать без диалога, то определяем предпочтительный браузер
 *     2.1. Отправляем ссылку на предпочтительный браузер
 *     2.2. Отправляем ссылку на первый доступный браузер, если предпочтительного нет
 *
 * @param url String - ссылка
 * @param withChoice Boolean - показывать ли диалог с выбором браузера
 * @param needOpenInNewTask Boolean - нужно ли открывать в новой задаче
 * @param usePreferredBrowser Boolean - использовать ли предпочтительный (по умолчанию) браузер
 */
fun BaseActivity.openSafeBrowser(
        url: String,
        withChoice: Boolean = true,
        usePreferredBrowser: Boolean = true,
        needOpenInNewTask: Boolean = false
) {
    try {
        val browserIntent = Intent(ACTION_VIEW, Uri.parse(url))
        if (browserIntent.resolveActivity(packageManager) != null) {
            if (!withChoice) {
                // Pinning a package skips the chooser. When no package is found the intent stays
                // implicit and the system decides.
                val browserPackage = resolveBrowserPackage(packageManager, browserIntent, usePreferredBrowser)
                if (browserPackage != null) {
                    browserIntent.setPackage(browserPackage)
                    // NEW_TASK is only added when a browser package was pinned.
                    if (needOpenInNewTask) {
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            }
            startActivity(browserIntent)
        } else {
            showToast(R.string.no_browser_error)
        }
    } catch (ex: Exception) {
        // Any failure, such as a malformed URL or a missing activity, ends in a toast instead of a
        // crash.
        showToast(R.string.open_page_error)
    }
}
