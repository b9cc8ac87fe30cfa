/*
 * Requests the VK soft migration banner for one screen position.
 */
package com.selmetec.youla.infoblock.impl.internal.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Get information about the banner about VK soft migration.
 */
class VkSoftMigrationApi @Inject constructor(
    val apiUrlProvider: ApiUrlProvider,
    val requestManager: RequestManager
) {

    fun getVkMigrationBanner(screen: String): Single<VkSoftMigrationBannerDto> {
        // The screen goes into a query parameter rather than the path, so "home" gives
        // {base}banner/vk_business_group?position=home, and addQueryParameter encodes the value.
        val request = "${apiUrlProvider.value}banner/vk_business_group"
            .toHttpUrl()
            .newBuilder()
            .addQueryParameter("position", screen)
            .build()
            .get()
        return requestManager.executeSingle(request, VkSoftMigrationBannerDtoTypeToken(), "data")
    }
}
