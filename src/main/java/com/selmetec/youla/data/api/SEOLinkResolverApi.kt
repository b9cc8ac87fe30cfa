/*
 * Declares resolving an SEO link Uri into a raw JSONObject, delivered as a Single.
 */
package com.selmetec.youla.data.api

import android.net.Uri
import io.reactivex.Single
import org.json.JSONObject

interface SEOLinkResolverApi {
    fun resolveUri(uri: Uri): Single<JSONObject>
}
