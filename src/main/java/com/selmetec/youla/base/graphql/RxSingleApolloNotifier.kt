/*
 * Turns one ApolloResponse into a Single that either emits the response data or fails. The
 * transport exception is reported to ApolloResponseHandler first. GraphQL errors are then mapped
 * to GqlApiException through ApolloErrorMapper, and the handler's handle method decides the final
 * data or throwable.
 */
package com.selmetec.youla.base.graphql

import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class RxSingleApolloNotifier<D : Operation.Data>(
    private val responseHandler: ApolloResponseHandler
) : Function<ApolloResponse<D>, SingleSource<out D>> {

    /**
     * The mapper is created on first use only, so responses without errors never build one.
     */
    private val errorMapperLazy = lazy(::createErrorMapper)

    private fun createErrorMapper(): ApolloErrorMapper {
        return ApolloErrorMapper()
    }

    private fun getErrorMapper(): ApolloErrorMapper {
        return errorMapperLazy.value
    }

    override fun apply(upstream: ApolloResponse<D>): SingleSource<out D> {
        return Single.create { emitter: SingleEmitter<in D> ->
            try {
                upstream.exception?.let {
                    responseHandler.handleError(it)
                }

                val errors = upstream.errors ?: emptyList()
                val regularErrors = if (errors.isNotEmpty()) {
                    getErrorMapper().apply(errors)
                } else emptyList()

                val response = responseHandler.handle(
                    data = upstream.data,
                    gqlApiExceptions = regularErrors
                )

                if (response.data != null) {
                    emitter.onSuccess(response.data)
                } else {
                    // The failure cause is chosen in order: the handler's throwable first, then
                    // the upstream transport exception, and finally a generic
                    // IllegalStateException when both are null.
                    val finalException =
                        response.throwable
                            ?: upstream.exception
                            ?: IllegalStateException("Apollo client has null data and error exception")
                    emitter.onError(finalException)
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

}
