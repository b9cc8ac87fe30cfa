/*
 * Loads the app's initial data as one InitialQuery through the shared toSingle helper. Passing
 * onlyConfig = true sets the query's flag, and callers that omit the argument get false.
 */
package com.selmetec.youla.api

import com.selmetec.youla.InitialQuery
import com.selmetec.youla.network.toSingle
import com.selmetec.youla.network.gq.handler.ApolloErrorHandler
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class InitialApi @Inject constructor(
        private val apolloClient: Provider<ApolloClient>,
        private val errorHandler: ApolloErrorHandler
) {
    fun loadInitialData(
            onlyConfig: Boolean = false
    ): Single<InitialQuery.Data> =
            InitialQuery(onlyConfig)
                    .toSingle(apolloClient, errorHandler)
}
