/*
 * Reflection-based device helpers. isMiUi reads a system property through the hidden
 * SystemProperties class and treats any non-empty value as a match. hasPermission queries an
 * AppOps operation for this app through the hidden checkOpNoThrow method.
 * createShowWhenLockedPermissionIntent builds the intent for the vendor permission editor.
 * SettingsPermissionsManager calls isMiUi and hasPermission during its check and launches the
 * intent for a result.
 */
package com.selmetec.youla.utils

import android.annotation.TargetApi
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.text.TextUtils
import javax.inject.Inject

class XiaomiUtilities @Inject constructor(
    private val application: Application
) {
    fun hasPermission(): Boolean = isShowWhenLockedPermissionGranted()

    val isMiUi: Boolean
        get() {
            try {
                val properties = Class.forName("android.os.SystemProperties")
                val getMethod = properties.getMethod("get", String::class.java)
                val o = getMethod.invoke(null, "ro.miui.ui.version.name")
                // A missing property (null fails the cast) or any reflection error is caught and
                // reported as false.
                return !TextUtils.isEmpty(o as String)
            } catch (ex: Throwable) {
                return false
            }

        }

    /**
     * The extras identify this app by uid and package name to the editor screen.
     */
    fun createShowWhenLockedPermissionIntent(): Intent {
        val uid = Process.myUid()
        return Intent("miui.intent.action.APP_PERM_EDITOR")
            .putExtra("extra_package_uid", uid)
            .putExtra("extra_pkgname", application.packageName)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun isShowWhenLockedPermissionGranted(): Boolean {
        try {
            val manager = application.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val checkOp = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            val op = 10020
            val uid = Process.myUid()
            // The operation counts as granted only when its mode equals MODE_ALLOWED.
            return checkOp.invoke(manager, op, uid, application.packageName) as Int == AppOpsManager.MODE_ALLOWED
        } catch (ex: Throwable) {
            // Ignored.
        }

        // Reached only when the reflective check throws, so a device where the check cannot run is
        // treated as granted and never blocks the permission flow.
        return true
    }
}
