/*
 * Runs the Apollo GraphQL feed query for a search filter and a paging cursor, and returns its data
 * as a Single through the feed-specific response handler. The ApolloClient arrives through a
 * Provider, so toSingle is given the provider rather than a single client instance.
 */
package com.selmetec.youla.features.feed.data

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.type.SearchFilter
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class FeedApi @Inject constructor(
    private val apolloClient: Provider<ApolloClient>,
    @Feed private val responseHandler: ApolloResponseHandler
) {
    fun load(filter: SearchFilter, cursor: String): Single<FeedQuery.Data> {
        return FeedQuery(filter, cursor)
            .toSingle(apolloClient, responseHandler)
    }
}
