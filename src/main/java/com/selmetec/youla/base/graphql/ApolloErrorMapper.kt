/*
 * Converts Apollo's error list into GqlApiException objects, one per error and in the same order.
 * Code, title and message come from each error's "extensions" map, and the path comes from its
 * "path" entry. The untyped apply overload lets the class act as an RxJava Function.
 */
package com.selmetec.youla.base.graphql

import com.apollographql.apollo.api.Error
import io.reactivex.functions.Function

class ApolloErrorMapper : Function<Any, Any> {

    private val pathKey = "path"
    private val extensionsKey = "extensions"
    private val titleKey = "title"
    private val codeKey = "code"
    private val messageKey = "message"

    override fun apply(data: Any): Any {
        return apply(data as List<Error>)
    }

    fun apply(list: List<Error>): List<GqlApiException> {
        val errors = java.util.ArrayList<GqlApiException>()
        list.forEach { error ->
            val extensions = error.nonStandardFields?.get(extensionsKey) as? Map<String, Any> ?: emptyMap()
            val path = error.nonStandardFields?.get(pathKey) as? List<String> ?: emptyList()
            errors.add(
                GqlApiException(
                    extensions[codeKey] as String?,
                    extensions[titleKey] as String?,
                    path,
                    (extensions[messageKey] as String?) ?: error.message
            ))
        }
        return errors
    }
}
