/*
 * Reports the current network type as a JSON object with a single "type" key. The object is
 * returned empty when the app lacks the network-state permission or when no ConnectivityManager is
 * available, so callers must handle a missing key.
 */
package ru.pelraro.libverify.deviceinfo

import android.content.Context
import android.net.ConnectivityManager
import org.json.JSONObject
import ru.pelraro.libverify.device.DeviceUtils

internal class NetworkTypeSupplier(private val context: Context) : () -> Any? {
    override fun invoke(): Any {
        val result = JSONObject()

        if (DeviceUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (cm != null) {
                val active = cm.activeNetworkInfo
                // A connected active network is used first. Otherwise every known network is
                // scanned, and the last connected one found overwrites earlier matches, so with
                // mobile and then wifi both connected the result is wifi's type name. "Not
                // connected" remains only if none match.
                var type = if (active != null && active.isConnected) {
                    active.typeName
                } else {
                    val all = cm.allNetworkInfo
                    var resolved = "Not connected"
                    for (info in all) {
                        if (info.isConnected) {
                            resolved = info.typeName
                        }
                    }
                    resolved
                }
                result.put("type", type)
            }
        }

        return result
    }
}
