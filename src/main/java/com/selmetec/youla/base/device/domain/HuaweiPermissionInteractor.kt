/*
 * Handles Huawei devices by opening one of several system-manager screens and treating "a screen
 * was opened" as holding the permission. canHandle() checks that at least one candidate activity
 * resolves; startPermissionActivity() records the PROFILE flag in DevicePermissionAlertStorage,
 * then launches the first resolvable screen through an "am start" shell command for the current
 * user, and hasPermission() reads that same flag back. Texts come from string resources.
 */
package com.selmetec.youla.base.device.domain

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.device.R
import com.selmetec.youla.base.device.data.DeviceAlert
import com.selmetec.youla.base.device.data.DeviceAlertPlace
import com.selmetec.youla.base.device.data.DevicePermissionAlertStorage
import com.selmetec.youla.base.device.data.DeviceType
import java.io.IOException
import javax.inject.Inject
import kotlin.concurrent.thread

class HuaweiPermissionInteractor @Inject constructor(
        private val app: Application,
        private val devicePermissionAlertStorage: DevicePermissionAlertStorage
) : DevicePermissionInteractor {

    /**
     * Tried in list order; findLaunchableIntent() picks the first one the package manager can
     * resolve.
     */
    private val launchIntents = listOf(
        Intent().setClassName(
            "com.huawei.systemmanager",
            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
        ),
        Intent().setClassName(
            "com.huawei.systemmanager",
            "com.huawei.systemmanager.optimize.process.ProtectActivity"
        ),
        Intent().setClassName(
            "com.huawei.systemmanager",
            "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
        )
    )

    /**
     * Gets the current user's serial number by reflection on UserManager and Process; a missing
     * service, a missing method or any failure yields an empty string.
     */
    private fun getUserSerialNumber(context: Context): String {
        val um = context.getSystemService(Context.USER_SERVICE) ?: return ""
        try {
            val userHandle = Process::class.java.getMethod("myUserHandle").invoke(Process::class.java)
            val userSerial = um.javaClass.getMethod("getSerialNumberForUser", userHandle.javaClass).invoke(um, userHandle)
            return (userSerial as Long?)?.toString() ?: ""
        } catch (exception: Exception) {
            //ignore
        }
        return ""
    }

    /**
     * first() throws NoSuchElementException when no intent resolves, so this completes without
     * error only when canHandle() is true.
     */
    private fun findLaunchableIntent(): Intent {
        return launchIntents.first(::canResolveIntent)
    }

    private fun canResolveIntent(intent: Intent): Boolean {
        return app.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0
    }

    private fun getEmuiMajorVersion(): String {
        // For example "EmotionUI_9.1.0" is cut to "9.1.0" by getEmuiVersion() and this returns
        // "9"; a failed read gives "" and so returns "".
        val emuiVersion = getEmuiVersion().split(".", ignoreCase = true)
        return if (emuiVersion.isNotEmpty()) emuiVersion[0] else ""
    }

    @SuppressLint("PrivateApi")
    private fun getEmuiVersion(): String {
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            // Reads the ro.build.version.emui system property through the hidden
            // SystemProperties.get; any reflection failure falls through to the empty return
            // below.
            var value = get.invoke(c, "ro.build.version.emui") as String
            if (value.startsWith("EmotionUI_")) {
                // 10 is the length of the "EmotionUI_" prefix, so only the version text after it
                // is kept.
                value = value.substring(10, value.length)
            }
            return value
        } catch (ignored: Exception) {
        }
        return ""
    }

    private fun launchIntentWithUser(context: Context, intent: Intent) {
        try {
            // component is set by setClassName, so the !! holds for every launchIntents entry; the
            // command starts that activity for the user from getUserSerialNumber().
            val command = "am start -n ${intent.component!!.flattenToShortString()} --user ${getUserSerialNumber(context)}"
            val process = Runtime.getRuntime().exec(command)
            // A background thread waits for the shell process to finish, then closes its streams
            // and destroys it, so the caller never blocks; an IOException from exec is swallowed
            // and nothing opens.
            thread {
                try {
                    process.waitFor()
                } catch (ignore: InterruptedException) {
                } finally {
                    process.inputStream.close()
                    process.errorStream.close()
                    process.outputStream.close()
                    process.destroy()
                }
            }
        } catch (ignore: IOException) {
        }
    }

    override fun canHandle(): Boolean = launchIntents.any { canResolveIntent(it) }

    override fun getAlertMessage(): String {
        getEmuiMajorVersion()
        return app.getString(R.string.device_huawei_permission_dialog_title)
    }

    override fun getBlockedTexts(): DevicePermissionInteractor.PermissionBlocked {
        getEmuiMajorVersion()
        return DevicePermissionInteractor.PermissionBlocked(
            app.getString(R.string.pib_huawei_title),
            app.getString(R.string.pib_huawei_description)
        )
    }

    /**
     * Reflects only whether a settings screen was launched through this class, not the actual
     * system setting.
     */
    override fun hasPermission(): Boolean {
        return devicePermissionAlertStorage.isAlertShown(DeviceAlert(DeviceType.HUAWEI, DeviceAlertPlace.PROFILE))
    }

    override fun startPermissionActivity(context: Context) {
        devicePermissionAlertStorage.setAlertShown(DeviceAlert(DeviceType.HUAWEI, DeviceAlertPlace.PROFILE))
        launchIntentWithUser(context, findLaunchableIntent())
    }

    override fun startPermissionActivityForResult(fragment: Fragment, requestCode: Int) {
        // The flag is set even when the fragment has no context and nothing is launched.
        devicePermissionAlertStorage.setAlertShown(DeviceAlert(DeviceType.HUAWEI, DeviceAlertPlace.PROFILE))
        fragment.context?.let {
            startPermissionActivity(it)
        }
    }
}
