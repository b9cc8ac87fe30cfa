package com.selmetec.youla.base.graphql.handler

import com.selmetec.youla.base.graphql.GqlApiException
import com.selmetec.youla.base.graphql.GqlResponse

/**
 * Turns an Apollo result into a GqlResponse; implementations decide whether data or errors win.
 */
interface ApolloResponseHandler {
    /**
     * Method to handle graphql response data and errors
     */
    fun <DataT> handle(
        data: DataT?,
        gqlApiExceptions: List<GqlApiException>
    ): GqlResponse<DataT>

    /**
     * Method to handle request error
     */
    fun handleError(throwable: Throwable)

}
