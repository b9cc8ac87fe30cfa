/*
 * Performs GET and POST calls with headers and query parameters, returning the body text paired
 * with a nullable string map.
 */
package clearnet.interfaces

import clearnet.error.HTTPCodeError

import java.io.IOException

interface IRequestExecutor {
    /**
     * Failures surface as thrown IOException or HTTPCodeError rather than as return values, and
     * queryParams defaults to an empty map.
     */
    @Throws(IOException::class, HTTPCodeError::class)
    fun executeGet(
        headers: Map<String, String>,
        queryParams: Map<String, String> = mapOf()
    ): Pair<String, Map<String, String>?>
    @Throws(IOException::class, HTTPCodeError::class)
    fun executePost(
        body: String,
        headers: Map<String, String>,
        queryParams: Map<String, String> = mapOf()
    ): Pair<String, Map<String, String>?>
}
