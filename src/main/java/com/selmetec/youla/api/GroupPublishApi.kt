/*
 * Publishes several products in one call by sending a GraphQL mutation through Apollo and exposing
 * its data as an RxJava Single.
 */
package com.selmetec.youla.api

import com.selmetec.youla.GroupPublishProductsMutation
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.network.gq.handler.ApolloResponseHandler
import com.selmetec.youla.network.toSingle
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class GroupPublishApi @Inject constructor(
        @param:Feed private val responseHandler: ApolloResponseHandler,
        private val apolloClientProvider: Provider<ApolloClient>
) {

    fun groupPublishProducts(productIds: List<String>): Single<GroupPublishProductsMutation.Data> {
        val mutation = GroupPublishProductsMutation(productIds)
        // The mutation carries the id list as given, and toSingle receives both the client
        // provider and the Feed-qualified response handler.
        return mutation.toSingle(apolloClientProvider, responseHandler)
    }

}
