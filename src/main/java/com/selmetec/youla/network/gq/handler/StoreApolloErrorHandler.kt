/*
 * Handler that leaves the choice of error entirely to the reducer's store-code rules.
 */
package com.selmetec.youla.network.gq.handler

import com.selmetec.youla.network.gq.ApiError

class StoreApolloErrorHandler : ApolloErrorHandler {

    override fun handle(
        reducer: ApolloErrorReducer,
        errors: List<ApiError>
    ): Throwable? =
        reducer.reduce(errors)
}
