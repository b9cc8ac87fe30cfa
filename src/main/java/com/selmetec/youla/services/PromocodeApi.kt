/*
 * Activates a promo code by posting a JSON body to the bonus promo_code endpoint with the captcha
 * feature query parameter attached. The request manager maps the response's "data" field to Info.
 */
package com.selmetec.youla.services

import com.selmetec.youla.models.Info
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.Request
import org.json.JSONObject
import javax.inject.Inject

class PromocodeApi @Inject constructor(private val apiUrlProvider: ApiUrlProvider,
                                       private val requestManager: RequestManager) {
    private val featuresParams = hashMapOf(
            Pair("features", "captcha")
    )

    fun activatePromoCode(promoCode: String, captchaKey: String?, pushKey: String?): Single<Info> {
        // No separator is added, so the provider value must already end where the path can be
        // appended.
        val url = apiUrlProvider.value + "bonus/promo_code"
        val body = JSONObject()
        body.put("promo_code", promoCode)
        // putOpt skips null values, so captcha_response and push_key are left out of the body when
        // absent rather than sent as null.
        body.putOpt("captcha_response", captchaKey)
        body.putOpt("push_key", pushKey)

        val request: Request = url.toUrl(featuresParams).post(
                body.toString()
        )

        return requestManager.executeSingle(request, object : TypeToken<Info>() {}, "data")
    }
}
