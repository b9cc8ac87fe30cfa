/*
 * Issues the two bonus-claim requests against the base URL from ApiUrlProvider and hands each one
 * to RequestManager. Each method returns a Single that does the work and parses the response into
 * the given TypeToken type, passing the key "data".
 */
package com.selmetec.youla.bonuses.api

import com.selmetec.youla.models.LocalUser as UserEntity
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

@Singleton
class BonusApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val rm: RequestManager
) {

    fun getDailyBonuses(): Single<UserEntity> {
        // The path is appended to apiUrlProvider.value by string concatenation, so that value must
        // end with a slash; toHttpUrl throws if the result is not a valid URL.
        val url: HttpUrl = (apiUrlProvider.value + "bonus/daily/apply")
                .toHttpUrl()
                .newBuilder()
                .build()

        val request = url.post()

        return rm.executeSingle(
                request = request,
                typeToken = object : TypeToken<UserEntity>() {},
                key = "data")
    }

    fun getRewardedVideoBonuses(): Single<Map<String, String>> {
        val url: HttpUrl = (apiUrlProvider.value + "bonus/rewarded_video/apply")
                .toHttpUrl()
                .newBuilder()
                .build()

        // Unlike the daily bonus, which is built with post(), this request is built with put().
        val request = url.put()

        return rm.executeSingle(
                request = request,
                typeToken = object : TypeToken<Map<String, String>>() {},
                key = "data")
    }

}
