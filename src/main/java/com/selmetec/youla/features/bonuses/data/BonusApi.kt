/*
 * Calls three bonus-apply endpoints. Each call appends a fixed path to the base URL from
 * ApiUrlProvider and sends the request through RequestManager as a Single. The daily bonus uses
 * post() and is parsed as a LegacyUserEntity. The two rewarded bonuses use put() and are parsed as
 * string maps. Each call passes "data" to executeSingle along with its TypeToken.
 */
package com.selmetec.youla.features.bonuses.data

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl

@Singleton
class BonusApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val rm: RequestManager
) {
    fun getDailyBonuses(): Single<LegacyUserEntity> {
        // plus() joins plain strings, so the base value must end with a slash. toHttpUrl() throws
        // IllegalArgumentException if the result is not a valid http or https URL.
        val url = apiUrlProvider.value.plus("bonus/daily/apply").toHttpUrl()
            .newBuilder()
            .build()
            .post()

        // The anonymous subclass keeps the generic type at runtime for deserialization.
        val type = object : TypeToken<LegacyUserEntity>() {}

        return rm.executeSingle(url, type, "data")
    }

    fun getRewardedStaticBonuses(): Single<Map<String, String>> {
        val url = apiUrlProvider.value.plus("bonus/rewarded_static/apply").toHttpUrl()
            .newBuilder()
            .build()
            .put()

        val type = object : TypeToken<Map<String, String>>() {}

        return rm.executeSingle(url, type, "data")
    }

    fun getRewardedVideoBonuses(): Single<Map<String, String>> {
        val url = apiUrlProvider.value.plus("bonus/rewarded_video/apply").toHttpUrl()
            .newBuilder()
            .build()
            .put()

        val type = object : TypeToken<Map<String, String>>() {}

        return rm.executeSingle(url, type, "data")
    }
}
