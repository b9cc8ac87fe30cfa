/*
 * Gives the verify platform layer its HMS-based device checks and a way to switch broadcast
 * receivers on and off. Both availability methods first ask HuaweiApiAvailability for a status and
 * treat only SUCCESS as usable. checkGooglePlayServicesNewer then also reads the version of the
 * installed com.huawei.hwid package. Every method catches all Throwables, so a failure becomes
 * false or a log line and never reaches the caller.
 */
package ru.pelraro.libverify.platform.huawei.d

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.common.api.CommonStatusCodes
import ru.pelraro.libverify.platform.core.IPlatformUtils
import ru.pelraro.libverify.platform.huawei.HuaweiCoreService

class HuaweiPlatformUtils : IPlatformUtils {
    override fun hasGooglePlayServices(context: Context): Boolean {
        val log = HuaweiCoreService.log
        return try {
            val apiStatus = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
            log.d(TAG, "play services api availability: ${CommonStatusCodes.getStatusCodeString(apiStatus)}")
            apiStatus == CommonStatusCodes.SUCCESS
        } catch (e: Throwable) {
            false
        }
    }

    override fun <T : BroadcastReceiver> disableReceiver(context: Context, clazz: Class<T>) {
        val log = HuaweiCoreService.log
        try {
            // DONT_KILL_APP keeps the app running when the component state changes. A failure is
            // only logged, so the caller cannot tell that the receiver kept its old state.
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, clazz),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            log.v(TAG, "disabled receiver: ${clazz.name}")
        } catch (e: Throwable) {
            log.e(TAG, "failed to disable receiver: ${clazz.name}", e)
        }
    }

    override fun checkGooglePlayServicesNewer(context: Context): Boolean {
        val minVersion = HmsVersions.MIN_VERSION
        val log = HuaweiCoreService.log
        return try {
            val apiStatus = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
            log.d(TAG, "play services api availability: ${CommonStatusCodes.getStatusCodeString(apiStatus)}")
            if (apiStatus != CommonStatusCodes.SUCCESS) {
                return false
            }
            // If the package is not installed, getPackageInfo throws and the catch returns false.
            // A missing info or versionName also returns false through the elvis return.
            val info = context.packageManager?.getPackageInfo("com.huawei.hwid", 0)
            val version = (info?.versionName ?: return false)
            if (version.isEmpty()) return false
            val versionParts = version.split(".")
            // Only the major and minor parts are compared
            if (versionParts.size < 2)
                return false
            for (i in 0 until 2) {
                if (versionParts[i].toInt() > minVersion[i])
                    return true
                else if (versionParts[i].toInt() < minVersion[i])
                    return false
            }
            true
        } catch (e: Throwable) {
            false
        }
    }

    override fun <T : BroadcastReceiver> enableReceiver(context: Context, clazz: Class<T>) {
        val log = HuaweiCoreService.log
        try {
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, clazz),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            log.v(TAG, "enabled receiver: ${clazz.name}")
        } catch (e: Throwable) {
            log.e(TAG, "failed to enable receiver: ${clazz.name}", e)
        }
    }

    companion object {
        private const val TAG = "HuaweiUtils"
    }
}
