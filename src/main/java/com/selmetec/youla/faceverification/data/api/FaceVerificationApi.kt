/*
 * Wraps three face verification endpoints and runs each through RequestManager as an Rx Single.
 * Each request passes a Gson TypeToken for its DTO and the "data" argument. Init yields a token
 * and flow, while status and duplicate rebind both yield a status code.
 */
package com.selmetec.youla.faceverification.data.api

import com.selmetec.youla.faceverification.data.dto.FaceInitDto
import com.selmetec.youla.faceverification.data.dto.FaceStatusDto
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.providers.ApiUrlProvider

import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl

class FaceVerificationApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider,
) {

    /**
     * The path is appended to apiUrlProvider.value with no separator, so that value must end with
     * a slash.
     */
    fun faceInit(): Single<FaceInitDto> {
        return requestManager.executeSingle(
            "${apiUrlProvider.value}face/init".toHttpUrl()
                .newBuilder()
                .build()
                .get(),
            object : TypeToken<FaceInitDto>() {},
            "data"
        )
    }

    fun faceStatus(): Single<FaceStatusDto> {
        return requestManager.executeSingle(
            "${apiUrlProvider.value}face/status".toHttpUrl()
                .newBuilder()
                .build()
                .get(),
            object : TypeToken<FaceStatusDto>() {},
            "data"
        )
    }

    /**
     * Sent as POST, unlike the two GET calls.
     */
    fun faceDuplicateRebind(): Single<FaceStatusDto> {
        return requestManager.executeSingle(
            "${apiUrlProvider.value}face/duplicate/rebind".toHttpUrl()
                .newBuilder()
                .build()
                .post(),
            object : TypeToken<FaceStatusDto>() {},
            "data"
        )
    }
}
