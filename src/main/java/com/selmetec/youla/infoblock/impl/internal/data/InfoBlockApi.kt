/*
 * Fetches the info block for one screen from the backend and parses it as InfoBlockDto.
 */
package com.selmetec.youla.infoblock.impl.internal.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class InfoBlockApi @Inject constructor(
    val apiUrlProvider: ApiUrlProvider,
    val requestManager: RequestManager
) {

    fun getInfoBlock(screen: String): Single<InfoBlockDto> {
        // The screen is appended directly as the last path segment, so the base URL value must end
        // with a slash; "home" gives {base}info_block/dynamic/home.
        val request = "${apiUrlProvider.value}info_block/dynamic/$screen"
            .toHttpUrl()
            .newBuilder()
            .build()
            .get()
        return requestManager.executeSingle(request, InfoBlockDtoTypeToken(), "data")
    }
}
