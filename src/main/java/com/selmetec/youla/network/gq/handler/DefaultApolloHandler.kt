/*
 * Maps a GraphQL result by letting the common handler deal with UNAUTHORIZED first, then returning
 * the first error if there is one, otherwise the data.
 */
package com.selmetec.youla.network.gq.handler

import com.selmetec.youla.network.gq.GqlApiException
import com.selmetec.youla.network.gq.GqlResponse
import javax.inject.Inject

class DefaultApolloHandler @Inject constructor(
    private val commonExceptionHandler: ApolloCommonExceptionHandler
) : ApolloResponseHandler {

    override fun <DataT> handle(data: DataT?, gqlApiExceptions: List<GqlApiException>): GqlResponse<DataT> {
        val isUnauthorized = commonExceptionHandler.handle(data, gqlApiExceptions)
        return when {
            // After a logout the response carries neither data nor throwable.
            isUnauthorized ->
                GqlResponse()
            // Errors take priority over data, so a partial result with errors returns only the
            // first exception.
            gqlApiExceptions.isNotEmpty() -> {
                val firstException = gqlApiExceptions.first()
                GqlResponse(
                    throwable = firstException
                )
            }
            data != null ->
                GqlResponse(
                    data = data
                )
            else -> // never should happen
                GqlResponse()
        }
    }
}
