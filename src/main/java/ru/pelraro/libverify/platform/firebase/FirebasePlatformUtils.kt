/*
 * Platform helpers over Google Play services and the package manager. The receiver methods switch
 * a BroadcastReceiver component on or off through setReceiverState. The Play services checks
 * compare availability results against SUCCESS.
 */
package ru.pelraro.libverify.platform.firebase

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import ru.pelraro.libverify.platform.core.IPlatformUtils

class FirebasePlatformUtils : IPlatformUtils {

    override fun <T : BroadcastReceiver> disableReceiver(context: Context, clazz: Class<T>) =
        setReceiverState(context, clazz, PackageManager.COMPONENT_ENABLED_STATE_DISABLED)

    override fun <T : BroadcastReceiver> enableReceiver(context: Context, clazz: Class<T>) =
        setReceiverState(context, clazz, PackageManager.COMPONENT_ENABLED_STATE_ENABLED)

    /**
     * Stricter than FirebaseCoreService.isServiceAvailable: any result other than SUCCESS gives
     * false, including a required update.
     */
    override fun hasGooglePlayServices(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /** Whether the installed services are at least the version this library is built against. */
    override fun checkGooglePlayServicesNewer(context: Context): Boolean =
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) ==
            ConnectionResult.SUCCESS

    private fun setReceiverState(context: Context, clazz: Class<*>, state: Int) {
        // DONT_KILL_APP keeps the app process running when the component state changes. The
        // setting persists until it is changed again.
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, clazz),
            state,
            PackageManager.DONT_KILL_APP
        )
    }
}
