/*
 * Declares how a web page's load URL and request headers are prepared.
 */
package com.selmetec.youla.network

interface WebParamsProvider {
    fun prepareLoadUrl(absoluteUrl: String, extraParams : Map<String, String>? = null): Pair<String, Map<String, String>>
}
