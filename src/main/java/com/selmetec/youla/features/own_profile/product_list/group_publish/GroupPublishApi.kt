/*
 * Sends the group-publish GraphQL mutation for a list of product ids and returns its data as an
 * RxJava Single, handing the Apollo client provider and the Feed-qualified response handler to the
 * shared toSingle helper.
 */
package com.selmetec.youla.features.own_profile.product_list.group_publish

import com.selmetec.youla.GroupPublishProductsMutation
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.di.qualifier.Feed
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class GroupPublishApi @Inject constructor(
    @Feed
    private val apolloResponseHandler: ApolloResponseHandler,
    private val apolloClient: Provider<ApolloClient>
) {

    fun groupPublishProducts(productIds: List<String>): Single<GroupPublishProductsMutation.Data> {
        return GroupPublishProductsMutation(productIds)
            .toSingle(
                apolloClient,
                apolloResponseHandler
            )
    }
}
