/*
 * Creates the initial GraphQL query and turns it into a Single. The query runs through an Apollo
 * client Provider and the feed-qualified response handler.
 */
package com.selmetec.youla.config.impl.internal

import com.selmetec.youla.InitialQuery
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.di.qualifier.Feed
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class InitialApi @Inject constructor(
        apolloClient: Provider<ApolloClient>,
        @Feed responseHandler: ApolloResponseHandler
) {
    /**
     * The Provider is handed to toSingle as is, not resolved in this class.
     */
    private val apolloClientProvider: Provider<ApolloClient> = apolloClient
    private val responseHandler: ApolloResponseHandler = responseHandler

    /**
     * onlyConfig goes straight into the query; callers omitting it get false.
     */
    fun loadInitialData(onlyConfig: Boolean = false): Single<InitialQuery.Data> =
            InitialQuery(onlyConfig)
                    .toSingle(apolloClientProvider, responseHandler)
}
