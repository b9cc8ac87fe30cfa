/*
 * Fetches the current user's active seller data with a GraphQL query, as an Rx Single.
 * `getActiveSeller` runs the query with the client from the provider and the feed response
 * handler, then unwraps the nested field into an `Optional`.
 */
package com.selmetec.youla.activeseller.benefits.data

import com.selmetec.youla.ActiveSellerQuery
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.utils.rx.Optional
import com.apollographql.apollo.ApolloClient

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Provider

class ActiveSellerApi @Inject constructor(
    private val apolloClientProvider: Provider<ApolloClient>,
    @Feed private val responseHandler: ApolloResponseHandler
) {
    fun getActiveSeller(): Single<Optional<ActiveSellerQuery.ActiveSeller>> = ActiveSellerQuery()
        .toSingle(apolloClientProvider, responseHandler)
        .map { extractActiveSeller(it) }

    private fun extractActiveSeller(data: ActiveSellerQuery.Data): Optional<ActiveSellerQuery.ActiveSeller> {
        // Empty when `currentUser` or its `activeSeller` is null, so a missing seller arrives as
        // an empty value, not as an error.
        return Optional(data.currentUser?.activeSeller)
    }
}
