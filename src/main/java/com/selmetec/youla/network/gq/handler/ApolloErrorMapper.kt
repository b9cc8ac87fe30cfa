/*
 * Converts Apollo response errors into ApiError values, one per input in the same order.
 */
package com.selmetec.youla.network.gq.handler

import com.selmetec.youla.network.gq.ApiError
import com.apollographql.apollo.api.Error

import io.reactivex.functions.Function

class ApolloErrorMapper :
    Function<List<Error>, List<ApiError>> {

    private val PATH = "path"
    private val EXTENSION = "extensions"
    private val FIELD_TITLE = "title"
    private val FIELD_CODE = "code"
    private val FIELD_MESSAGE = "message"

    /**
     * Code, title and message come from the error's extensions map, with message falling back to
     * the error's own message. If extensions is not a map, an empty map is used, so code and title
     * become null. Path elements are stringified, and a null path gives an empty list.
     */
    override fun apply(list: List<Error>): List<ApiError> {
        val result = ArrayList<ApiError>()
        for (e in list) {
            val ext = e.extensions as? Map<*, *> ?: mapOf<String, String>()
            val path = e.path?.map { it.toString() } ?: emptyList()
            result += ApiError(
                code = ext[FIELD_CODE] as String?,
                title = ext[FIELD_TITLE] as String?,
                message = ext[FIELD_MESSAGE] as String? ?: e.message,
                path = path
            )
        }
        return result
    }
}
