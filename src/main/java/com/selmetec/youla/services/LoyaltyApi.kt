/*
 * Sends a PUT to bonus/{bonusId}/apply with the caller's body, unchanged. It returns a
 * BonusDataEntity parsed from the response's data key. The format of the body is left entirely to
 * the caller.
 */
package com.selmetec.youla.services

import com.selmetec.youla.models.entity.BonusDataEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.Request
import okhttp3.RequestBody

class LoyaltyApi
@Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager,
) {

    fun apply(bonusId: String, body: RequestBody): Single<BonusDataEntity> =
        Request.Builder()
            .url(apiUrlProvider.value + "bonus/" + bonusId + "/apply")
            .put(body)
            .build()
            .run {
                requestManager.executeSingle(this, object : TypeToken<BonusDataEntity>() {}, "data")
            }

}
