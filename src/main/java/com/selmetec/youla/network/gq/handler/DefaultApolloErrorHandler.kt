/*
 * Fallback handler that ignores the reducer.
 */
package com.selmetec.youla.network.gq.handler

import com.selmetec.youla.network.gq.ApiError

class DefaultApolloErrorHandler : ApolloErrorHandler {

    /**
     * Returns the first error, or null when the list is empty.
     */
    override fun handle(
        reducer: ApolloErrorReducer,
        errors: List<ApiError>
    ): Throwable? =
        errors.takeIf { it.isNotEmpty() }?.first()
}
