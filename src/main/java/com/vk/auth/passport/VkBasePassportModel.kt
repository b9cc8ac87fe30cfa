/*
 * Caches the last passport data loaded through the data provider and serves it until a reload is
 * requested. Data from NewPassportDataProvider also expires 30 seconds after it was loaded.
 */
package com.vk.auth.passport

import android.os.SystemClock
import io.reactivex.rxjava3.core.Single

open class VkBasePassportModel(
        private val dataProvider: VkPassportContract.DataProvider = OldPassportDataProvider()
) : VkPassportContract.Model {

    @Volatile
    private var cachedData: VkPassportContract.PassportData? = null
    /**
     * -1 means nothing has been loaded yet. The value is set right after the cache on each
     * successful load.
     */
    private var lastLoadTimestamp: Long = -1

    override fun getCachedData(): VkPassportContract.PassportData? {
        // Data from the new provider is only cached for 30 seconds
        if (dataProvider is NewPassportDataProvider && (lastLoadTimestamp + 30 * 1000 < SystemClock.elapsedRealtime() || cachedData == null)) {
            return null
        }

        return cachedData
    }

    override fun loadData(reload: Boolean): Single<out VkPassportContract.PassportData> {
        val cachedData = cachedData

        // A failed load leaves the previous cache and timestamp untouched.
        return if (reload || cachedData == null) {
            return dataProvider.loadData()
                .doOnSuccess { this.cachedData = it }
                .doOnSuccess { lastLoadTimestamp = SystemClock.elapsedRealtime() }
        } else {
            Single.just(cachedData)
        }
    }

    override fun wrapProfileData(profileProviderData: VkPassportContract.ProfileProviderData): VkPassportContract.PassportData {
        return dataProvider.wrapProfileData(profileProviderData = profileProviderData)
    }

    companion object
}
