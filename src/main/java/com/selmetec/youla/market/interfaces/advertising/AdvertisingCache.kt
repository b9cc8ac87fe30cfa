/*
 * Keeps an advertising id in two caches, an in-memory reference and shared preferences, both
 * filled once in the background from the supplied lookup. Reads take the first cache in list order
 * that reports a value, so memory wins over preferences.
 */
package com.selmetec.youla.market.interfaces.advertising

import android.content.Context
import com.selmetec.youla.base.cache.Cache
import com.selmetec.youla.base.cache.ReferenceCache
import com.selmetec.youla.base.cache.SpStringCache
import com.selmetec.youla.base.utils.rx.YExecutors

private typealias GetSdkId = () -> String?

/** Необходимо для набора кэшей с приоритетом return. */
class AdvertisingCache(
    context: Context,
    yExecutors: YExecutors,
    getSdkId: GetSdkId,
) {
    private val key: String = "adidkey"
    private val referenceCache = ReferenceCache<String?>(null)
    private val sharedPrefsCache = SpStringCache(sp = context.getSharedPreferences(key, Context.MODE_PRIVATE), key = key)
    private val caches = listOf<Cache<String?>>(referenceCache, sharedPrefsCache)


    // Filling runs on an executor, so id can be read before it finishes and then returns whatever
    // the caches already hold.
    init {
        yExecutors.doWork {
            fillCaches(getSdkId, this)
        }
    }


    private companion object {
        private fun fillCaches(function: () -> String?, cache: AdvertisingCache) {
            val adId = function.invoke()

            for (item in cache.caches) {
                item.put(adId)
            }
        }
    }

    val id: String? get() = caches.firstOrNull { it.isInCache() }?.cache()
}
