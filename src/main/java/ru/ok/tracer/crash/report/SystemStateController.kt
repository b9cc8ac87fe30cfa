/*
 * Builds a SystemState snapshot of the app and device at the moment get() is called. get() reads
 * the package info, then fills in the version, mapping and device ids, manufacturer, SDK level,
 * the current crash-report keys, foreground status, a root guess and system properties. Each call
 * reads every value again, so nothing is kept between reports.
 */
package ru.ok.tracer.crash.report

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import java.io.File
import ru.ok.tracer.upload.getSystemProperties
import ru.ok.tracer.utils.SdkUtils

class SystemStateController(private val context: Context) {

    @Suppress("DEPRECATION")
    private fun readVersionCode(packageInfo: PackageInfo): Long {
        return when {
            // longVersionCode exists only from API 28 (P); older releases fall back to the int
            // versionCode, widened to Long.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> packageInfo.longVersionCode
            else -> packageInfo.versionCode.toLong()
        }
    }

    @SuppressLint("HardwareIds")
    @Suppress("SpellCheckingInspection", "DEPRECATION")
    private fun isEmulator(context: Context): Boolean {
        Settings.Secure.getString(context.contentResolver, "android_id")

        val product = Build.PRODUCT

        return product == "sdk" || product == "google_sdk"
    }

    @Suppress("DEPRECATION")
    private fun isAppInForeground(): Boolean {
        val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(runningAppProcessInfo)
        // Visible importance counts as foreground too, so an app that is visible but not focused
        // is reported as not in background.
        return runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
            runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }

    @Suppress("SpellCheckingInspection")
    private fun isDeviceRooted(context: Context): Boolean {
        val isEmulator = isEmulator(context)
        // Since && binds tighter than ||, being an emulator only cancels the test-keys and xbin/su
        // checks; Superuser.apk alone marks the device rooted, even on an emulator.
        return !isEmulator && Build.TAGS?.contains("test-keys") == true ||
            File("/system/app/Superuser.apk").exists() ||
            !isEmulator && File("/system/xbin/su").exists()
    }

    fun get(): SystemState {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        return SystemState(
            pInfo.versionName,
            readVersionCode(pInfo),
            SdkUtils.getMappingUuid(context),
            Build.DEVICE,
            SdkUtils.getDeviceId(context),
            Build.MANUFACTURER,
            Build.VERSION.SDK_INT.toString(),
            tags = TracerCrashReport.keys,
            isInBackground = !isAppInForeground(),
            isRooted = isDeviceRooted(context),
            properties = getSystemProperties(context)
        )
    }
}
