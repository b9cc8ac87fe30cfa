/*
 * Builds the attribute map that PerformanceManagerImpl.stopTrace puts on each trace it stops.
 * user_id is always present, and split and uid are added only when non-empty. For example, a split
 * of "" and a uid of "abc" give just user_id and uid.
 */
package com.selmetec.youla.performance

import com.selmetec.youla.network.providers.DeviceIdProvider
import com.selmetec.youla.providers.MyUserIdProvider
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PerfParamsProvider @Inject constructor(
    private val deviceIdProvider: DeviceIdProvider,
    private val myUserIdProvider: MyUserIdProvider
) {
    /**
     * Public and atomic, so any thread can set it, and each get reads the current value. A null or
     * empty value leaves the split key out.
     */
    val splitRef: AtomicReference<String?> = AtomicReference("")

    fun get() : Map<String, String?> {
        val split = splitRef.get()
        val uid = deviceIdProvider.getDeviceId()
        val userId = myUserIdProvider.value

        // user_id is put even when its value is null, and PerformanceManagerImpl filters out null
        // values before use.
        val attrs = mutableMapOf<String, String?>(
            USER_ID_KEY to userId
        )

        if (!split.isNullOrEmpty()) {
            attrs[SPLIT_KEY] = split
        }

        if (!uid.isNullOrEmpty()) {
            attrs[UID_KEY] = uid
        }

        return attrs
    }

    private companion object {
        private const val SPLIT_KEY = "split"
        private const val UID_KEY = "uid"
        private const val USER_ID_KEY = "user_id"
    }
}
