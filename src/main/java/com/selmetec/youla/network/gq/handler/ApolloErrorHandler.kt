/*
 * Contract for turning a list of API errors into one Throwable, or null.
 */
package com.selmetec.youla.network.gq.handler

import com.selmetec.youla.network.gq.ApiError

interface ApolloErrorHandler {

    fun handle(
        reducer: ApolloErrorReducer,
        errors: List<ApiError>
    ): Throwable?
}
