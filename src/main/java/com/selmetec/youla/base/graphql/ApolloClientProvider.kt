package com.selmetec.youla.base.graphql

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import okhttp3.OkHttpClient

/**
 * Builds the GraphQL clients over the app's OkHttp client (its interceptors add the headers and
 * the auth) for the given endpoint.
 */
object ApolloClientProvider {

    fun provide(okHttpClient: OkHttpClient, endpoint: String): ApolloClient =
        ApolloClient.Builder()
            .serverUrl(endpoint)
            .okHttpClient(okHttpClient)
            .build()

    /**
     * The client of the store screens. No call site reads a cache (no fetch policy is set
     * anywhere), and no normalized-cache library is in the build, so it is built like [provide];
     * it stays a separate instance under its own qualifier.
     */
    fun provideCached(okHttpClient: OkHttpClient, endpoint: String): ApolloClient =
        provide(okHttpClient, endpoint)
}
