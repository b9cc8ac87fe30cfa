/*
 * Declares fetching a filter as raw JSON for a link id, delivered as a Single.
 */
package com.selmetec.youla.data.api

import io.reactivex.Single
import org.json.JSONObject

interface ShortUrlApi {
    fun getFilter(linkId: String): Single<JSONObject>
}
