/*
 * Builds two lottery endpoint URLs from the base API URL and runs them through the request
 * manager, each returning an Rx Single of the parsed DTO. Both calls read the payload from the
 * response's "data" field; the status call is a GET, the play call a POST.
 */
package com.selmetec.youla.lotteryvas.mainlottery.data.api

import com.selmetec.youla.lotteryvas.mainlottery.data.dto.LotteryPlayResultDto
import com.selmetec.youla.lotteryvas.mainlottery.data.dto.LotteryStatusDto
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class LotteryApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun getLotteryStatus(): Single<LotteryStatusDto> {
        // This is plain string concatenation, so the base value must end with a slash, and
        // toHttpUrl throws IllegalArgumentException if the result is malformed.
        val url = apiUrlProvider.value + "lottery/vas/status"
        val request = url.toHttpUrl().newBuilder().build().get()
        return requestManager.executeSingle(
            request,
            object : TypeToken<LotteryStatusDto>() {},
            "data"
        )
    }

    fun playLottery(): Single<LotteryPlayResultDto> {
        val url = apiUrlProvider.value + "lottery/vas/play"
        val request = url.toHttpUrl().newBuilder().build().post()
        return requestManager.executeSingle(
            request,
            object : TypeToken<LotteryPlayResultDto>() {},
            "data"
        )
    }
}
