/*
 * Applies a loyalty bonus by sending a PUT with the given body to that bonus's apply endpoint and
 * returning the parsed BonusDataEntity as a Single.
 */
package com.selmetec.youla.features.loalty

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.Request
import okhttp3.RequestBody

class LoyaltyApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager) {

    fun apply(bonusId: String, body: RequestBody): Single<BonusDataEntity> {
        // No separator is added before "bonus/", so the base URL must end with a slash; bonus id 7
        // yields base plus "bonus/7/apply".
        val url = apiUrlProvider.value + "bonus/" + bonusId + "/apply"

        val builder = Request.Builder().url(url)
        builder.put(body)

        return requestManager.executeSingle(
                builder.build(),
                object : TypeToken<BonusDataEntity>() {

                },
                "data")
    }
}
