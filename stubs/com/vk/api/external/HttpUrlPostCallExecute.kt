// Stand-in for the maker's API SDK call of a POST to a full URL on the HTTP executor (com.vk.api.external.execute on OkHttpExecutor),
// from its callers (the VK Pay checkout calls): the answer body read as JSON. This build reaches no outside server: it throws IOException.
package com.vk.api.external

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.okhttp.OkHttpExecutor
import java.io.IOException
import org.json.JSONObject

/** The answer of a POST to a full URL; [responseBodyJson] is null when the body is empty. */
class HttpUrlPostCallResponse(val responseBodyJson: JSONObject?)

@Throws(IOException::class)
fun OkHttpExecutor.execute(call: HttpUrlPostCall, args: ChainArgs?): HttpUrlPostCallResponse =
    throw IOException("${call.url} is not reachable: no outside servers in this build")
