/*
 * Gets the Huawei advertising ID through AdvertisingCache, which is given the lookup below as a
 * lambda and whose id the getter returns.
 */
package com.selmetec.youla.network.providers

import android.content.Context
import androidx.annotation.WorkerThread
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.network.providers.AdvertisingIdProvider
import com.selmetec.youla.market.interfaces.advertising.AdvertisingCache
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import timber.log.Timber

class HuaweiAdvertisingIdProvider(
        private val context: Context,
        yExecutors: YExecutors
) : AdvertisingIdProvider {

    /**
     * Reads the cache's current id on each access, so it may be null.
     */
    override val advertisingId: String?
        get() = advertisingCache.id

    /**
     * The lambda captures this instance, so requestAdvertisingId runs whenever AdvertisingCache
     * invokes it.
     */
    private val advertisingCache = AdvertisingCache(context, yExecutors) {
        requestAdvertisingId()
    }

    @WorkerThread
    private fun requestAdvertisingId(): String? {
        return try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // The Huawei result is null-checked first; a null result or limited ad tracking both
            // yield null.
            if (info != null && !info.isLimitAdTrackingEnabled) info.id else null
        } catch (e: Exception) {
            // Any failure of the lookup is logged and turned into a null ID instead of
            // propagating.
            Timber.e(e)
            null
        }
    }
}
