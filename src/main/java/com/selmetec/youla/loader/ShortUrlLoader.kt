/*
 * Resolves a short-URL id by requesting "short_urls/<id>" and returning the response's "data"
 * object.
 */
package com.selmetec.youla.loader

import com.selmetec.youla.network.YRequestManager
import org.json.JSONObject

class ShortUrlLoader(
        private val rManager: YRequestManager
) {
    /**
     * Never throws. A failed response gives an empty JSONObject, and so does any exception from
     * the request or from parsing, such as a body that isn't JSON or has no data object. use
     * closes the response either way.
     */
    fun loadFilter(linkId: String): JSONObject {
        return rManager.requestBuilder
                .url(YRequestManager.getUrl("short_urls/" + linkId, null))
                .run {
                    try {
                        rManager.executeRequest(build()).use {
                            if (it.isSuccessful) {
                                JSONObject(it.body?.string()).getJSONObject("data")
                            } else {
                                JSONObject()
                            }
                        }
                    } catch (e: Exception) {
                        JSONObject()
                    }
                }
    }
}
