/*
 * Detects MIUI, checks a vendor permission through AppOpsManager, and builds an intent that opens
 * the MIUI permission editor for this app. Both checks use reflection on hidden APIs and return a
 * fixed answer when that reflection fails.
 */
package com.selmetec.youla.base.device.data

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Process
import android.text.TextUtils
import javax.inject.Inject

class XiaomiUtilities @Inject constructor(private val application: Application) {

    /**
     * Reads the ro.miui.ui.version.name system property through the hidden SystemProperties class.
     * A non-empty value means MIUI, while a missing class, missing method or any other error
     * returns false.
     */
    fun isMiUi(): Boolean {
        return try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val getMethod = systemProperties.getMethod("get", String::class.java)
            val line = getMethod.invoke(null, "ro.miui.ui.version.name") as String

            return !TextUtils.isEmpty(line)
        } catch (e: Throwable) {
            false
        }
    }

    fun hasPermission(): Boolean = checkOpPermission()

    /**
     * Only builds the intent, carrying this app's uid and package name as extras; the caller must
     * start it.
     */
    fun createShowWhenLockedPermissionIntent(): Intent {
        val userHandle = Process.myUid()

        return Intent("miui.intent.action.APP_PERM_EDITOR")
                .putExtra("extra_package_uid", userHandle)
                .putExtra("extra_pkgname", application.packageName)
    }

    // Any failure of the reflective check is treated as permission granted
    private fun checkOpPermission(): Boolean {
        return try {
            val appOpsManager = application.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val checkOpNoThrowMethod = AppOpsManager::class.java.getMethod(
                    "checkOpNoThrow",
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java
            )
            val result = checkOpNoThrowMethod.invoke(
                    appOpsManager,
                    10020,
                    Process.myUid(),
                    application.packageName
            ) as Int

            // A result of 0 counts as granted, and any other mode as not granted.
            result == 0
        } catch (e: Throwable) {
            true
        }
    }
}
