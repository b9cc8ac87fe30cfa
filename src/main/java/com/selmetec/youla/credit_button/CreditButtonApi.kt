/*
 * Builds and sends the GET request for a credit button ad and parses the reply into a
 * CreditButton. Query parameters are merged from three sources into one map, encoded and appended
 * to a URL whose path contains the slot id. The result is a Single from the request manager, so
 * nothing is sent until it is subscribed.
 */
package com.selmetec.youla.credit_button

import com.selmetec.youla.models.CreditButton
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.providers.MyTargetParamsProvider
import com.selmetec.youla.network.toUrlEncodedStr
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

class CreditButtonApi @Inject constructor(
        private val myTargetParamsProvider: MyTargetParamsProvider,
        private val rm: RequestManager,
        private val abConfigProvider: AbConfigProvider
) {

    fun loadCreditButton(slotId : String, categoryId: String, price: Long): Single<CreditButton> {
        val abConfig = abConfigProvider.provideAbTestConfig().splitMap
        // Later puts overwrite earlier keys: category_id and price replace the same keys from the
        // params provider, and A/B config entries replace everything before them.
        val paramsMap: MutableMap<String, String> = HashMap<String, String>().apply {
            putAll(myTargetParamsProvider.paramMap)
            put("category_id", categoryId)
            put("price", price.toString())
            putAll(abConfig)
        }

        // The slotId is placed in the path as given and is not encoded, so callers must pass a
        // path-safe value.
        val url = "https://ad.pelraro.ru/mobile/$slotId/?" + toUrlEncodedStr(paramsMap)
        // toHttpUrl throws IllegalArgumentException if the built string is not a valid HTTP URL,
        // before any Single is created.
        val request = get(url.toHttpUrl().newBuilder().build())

        // The anonymous TypeToken subclass keeps the generic type so Gson can deserialize
        // CreditButton.
        return rm.executeSingle(request, object : TypeToken<CreditButton>() {}, "data")
    }
}
