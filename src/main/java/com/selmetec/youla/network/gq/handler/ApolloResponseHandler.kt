/*
 * Contract for turning GraphQL data and its error list into a single GqlResponse.
 */
package com.selmetec.youla.network.gq.handler

import com.selmetec.youla.network.gq.GqlApiException
import com.selmetec.youla.network.gq.GqlResponse

interface ApolloResponseHandler {
    fun <DataT> handle(data: DataT?, gqlApiExceptions: List<GqlApiException>): GqlResponse<DataT>
}
