/*
 * Fetches claim types from the server and replaces the locally stored copy behind a content URI,
 * exposing only completion.
 */
package com.selmetec.youla.features.abuse.data

import android.content.ContentResolver
import android.net.Uri
import com.selmetec.youla.base.database.api.model.ClaimType
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.base.utils.ktx.deleteAll
import io.reactivex.Completable
import org.json.JSONObject
import javax.inject.Inject

class ClaimRepository @Inject constructor(
        private val claimApi: ClaimApi,
        private val contentResolver: ContentResolver
) {

    /**
     * The uri serves both as the request path and as the base for the content URI; an exception
     * thrown while storing becomes the Completable's error.
     */
    fun getClaims(uri: Uri): Completable =
            claimApi.getClaims(uri.toString())
                    .doOnSuccess { storeClaims(uri, it) }
                    .ignoreElement()

    private fun storeClaims(uri: Uri, body: String) {
        // A response without a data array throws JSONException.
        val jsonArray = JSONObject(body).getJSONArray("data")
        val cvs = Array(jsonArray.length()) { index ->
            ClaimType.putJSONObjectToCv(jsonArray.optJSONObject(index), index)
        }

        val productsUri = uri.buildContentUri()
        // Deleting before the insert leaves only this response's rows stored.
        contentResolver.deleteAll(productsUri)
        contentResolver.bulkInsert(productsUri, cvs)
    }
}
