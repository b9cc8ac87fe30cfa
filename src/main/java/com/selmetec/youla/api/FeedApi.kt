/*
 * Fetches one feed page by building a FeedQuery from the search filter and the paging cursor. It
 * then turns that query into a Single through the toSingle helper, using the ApolloClient provider
 * and the error handler.
 */
package com.selmetec.youla.api

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.network.toSingle
import com.selmetec.youla.network.gq.handler.ApolloErrorHandler
import com.selmetec.youla.type.SearchFilter
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class FeedApi @Inject constructor(
        private val apolloClient: Provider<ApolloClient>,
        private val errorHandler: ApolloErrorHandler
) {
    fun load(filter: SearchFilter, cursor: String): Single<FeedQuery.Data> = FeedQuery(filter, cursor)
            .toSingle(apolloClient, errorHandler)
}
