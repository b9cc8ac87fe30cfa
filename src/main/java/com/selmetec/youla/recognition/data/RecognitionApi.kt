/*
 * Sends image-recognition and price-determination requests to the server as JSON POST bodies
 * through RequestManager, which returns an Rx Single. Each method builds its URL by appending a
 * fixed path to the provider's base value and serializes the request with the injected Gson. It
 * then passes a Gson TypeToken and the key "data" so the reply is parsed into the target model,
 * and recognize keeps only the subcategory list.
 */
package com.selmetec.youla.recognition.data

import com.selmetec.youla.network.NetworkConstants as Constants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.recognition.data.models.RecognitionInfo
import com.selmetec.youla.recognition.data.models.Subcategory
import com.selmetec.youla.recognition.data.models.dto.DetermineRequest
import com.selmetec.youla.recognition.data.models.dto.RecognizeRequest
import com.selmetec.youla.recognition.data.models.dto.RecognizeResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.Request
import okhttp3.RequestBody

class RecognitionApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager,
    private val gson: Gson
) {
    /**
     * The map step unwraps RecognizeResponse, so callers receive only its subcategories list.
     */
    fun recognize(params: RecognizeRequest): Single<List<Subcategory>> {
        return requestManager.executeSingle(
            Request.Builder()
                .url(apiUrlProvider.value + URL_RECOGNIZE)
                .post(
                        RequestBody
                                .create(
                                        Constants.MEDIA_TYPE,
                                        gson.toJson(params)
                                )
                )
                .build(),
                object : TypeToken<RecognizeResponse>() {
                },
                "data")
            .map(RecognizeResponse::subcategories)
    }

    fun determinePrice(params: DetermineRequest): Single<RecognitionInfo> {
        return requestManager.executeSingle(
                Request.Builder()
                    .url(apiUrlProvider.value + URL_DETERMINE_PRICE)
                    .post(
                        RequestBody
                            .create(Constants.MEDIA_TYPE, gson.toJson(params))
                    )
                    .build(),
                object : TypeToken<RecognitionInfo>() {},
                "data"
        )
    }

    companion object {
        private const val URL_RECOGNIZE = "products/recognize/image"
        private const val URL_DETERMINE_PRICE = "products/recognize/sale"
    }
}
