/*
 * Drives the batch-unarchive flow: it marks the unarchive popup as viewed, fetches a user's
 * recently archived products and submits a batch unarchive. Each call builds its URL from
 * apiUrlProvider.value and runs through rm. The popup call only completes or fails, while the
 * other two parse the "data" key with Gson TypeTokens.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.dto.UnarchiveRequestParams
import com.selmetec.youla.models.dto.UnarchiveResponse
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl

class GroupUnarchiveApi(
        private val apiUrlProvider: ApiUrlProvider,
        private val rm: RequestManager
) {
    fun acceptShowGroupUnarchivePopup(): Completable {
        val url = "${apiUrlProvider.value}popups/batch_unarchive/view".toHttpUrl()
                .newBuilder()
                .build()
        return rm.executeCompletable(url.post())
    }

    fun getArchiveProducts(userId: String): Single<List<ProductEntity>> {
        val url = "${apiUrlProvider.value}user/$userId/profile/products/recently_archived".toHttpUrl()
                .newBuilder()
                .build()
        return rm.executeSingle(url.get(), object : TypeToken<List<ProductEntity>>() {}, "data")
    }

    fun unarchiveProducts(requestParams: UnarchiveRequestParams): Single<UnarchiveResponse> {
        val url = "${apiUrlProvider.value}products/batch/unarchive".toHttpUrl()
                .newBuilder()
                .build()
        // The POST body is the text form of requestParams.toJson().
        return rm.executeSingle(url.post(requestParams.toJson().toString()),
                object : TypeToken<UnarchiveResponse>() {}, "data")
    }
}
