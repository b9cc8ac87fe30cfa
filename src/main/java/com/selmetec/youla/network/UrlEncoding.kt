@file:JvmName("UrlEncoding")

package com.selmetec.youla.network

import java.net.URLEncoder

/**
 * The parameters as a URL query string, names and values UTF-8 encoded ("a=1&b=x%20y"); null
 * values are left out.
 */
fun toUrlEncodedStr(params: Map<String, Any?>): String =
    params.entries
        .filter { it.value != null }
        .joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
        }
