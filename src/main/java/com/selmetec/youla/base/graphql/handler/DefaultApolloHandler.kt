/*
 * Maps a GraphQL result to a GqlResponse by checking cases in a fixed order, and passes request
 * failures straight to the wrapped ExceptionHandler.
 */
package com.selmetec.youla.base.graphql.handler

import com.selmetec.youla.base.graphql.GqlApiException
import com.selmetec.youla.base.graphql.GqlResponse

class DefaultApolloHandler(
    private val externalExceptionHandler: ExceptionHandler
) : ApolloResponseHandler {

    override fun <DataT> handle(
        data: DataT?,
        gqlApiExceptions: List<GqlApiException>
    ): GqlResponse<DataT> =
        when {
            // When the external handler returns true, the response is empty even if data or errors
            // were present.
            externalExceptionHandler.handle(data, gqlApiExceptions) -> {
                GqlResponse()
            }
            gqlApiExceptions.isNotEmpty() -> {
                // Errors win over data, and only the first error in the list is kept.
                GqlResponse(throwable = gqlApiExceptions.first())
            }
            data != null -> {
                GqlResponse(data = data)
            }
            else -> GqlResponse()
        }

    override fun handleError(throwable: Throwable) {
        externalExceptionHandler.handle(throwable)
    }
}
