/*
 * Builds the parameter map attached to performance data from the user id, the device id and a
 * split value that other code can set through splitRef.
 */
package com.selmetec.youla.base.performance

import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.domain.provider.MyUserIdProvider
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PerfParamsProvider @Inject constructor(
    private val deviceIdProvider: DeviceIdProvider,
    private val myUserIdProvider: MyUserIdProvider,
) {

    /**
     * Starts empty; a split entry is only added once something stores a non-empty value here.
     */
    val splitRef = AtomicReference("")

    fun get(): Map<String, String> {
        val split = splitRef.get()
        val uid = deviceIdProvider.deviceId

        return mutableMapOf<String, String>().also {
            it["user_id"] = myUserIdProvider.getValue()

            // Empty values are skipped, e.g. with split empty and a device id present the map
            // holds only user_id and uid; user_id is always set.
            if (!split.isNullOrEmpty()) {
                it["split"] = split
            }
            if (!uid.isNullOrEmpty()) {
                it["uid"] = uid
            }
        }
    }
}
