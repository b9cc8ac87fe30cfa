/*
 * Wraps three Apollo GraphQL operations for VK crossposting: loading the groups for a product,
 * posting a product to groups, and joining a group. Each call builds the generated operation and
 * turns it into an RxJava Single through toSingle, passing the client Provider and the
 * Feed-qualified response handler.
 */
package com.selmetec.youla.crossposting.data.api

import com.selmetec.youla.JoinVkGroupMutation
import com.selmetec.youla.PostProductToVkGroupsMutation
import com.selmetec.youla.VkCrosspostingGroupsQuery
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.type.VkCrosspostingGroupsFilter
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class VkCrosspostingApi @Inject constructor(
    private val apolloClient: Provider<ApolloClient>,
    @Feed private val responseHandler: ApolloResponseHandler
) {

    /**
     * The product id is wrapped in a VkCrosspostingGroupsFilter. The Data comes back unmapped, so
     * null checks are left to the caller.
     */
    fun loadVkCrosspostingGroups(productId: String): Single<VkCrosspostingGroupsQuery.Data> =
        VkCrosspostingGroupsQuery(
            VkCrosspostingGroupsFilter(productId)
        ).toSingle(apolloClient, responseHandler)

    fun postToVkGroups(productId: String, groupIds: List<Int>): Single<PostProductToVkGroupsMutation.Data> =
        PostProductToVkGroupsMutation(
            productId, groupIds
        ).toSingle(apolloClient, responseHandler)

    fun subscribeVkGroup(groupId: Int): Single<JoinVkGroupMutation.Data> =
        JoinVkGroupMutation(
            groupId
        ).toSingle(apolloClient, responseHandler)
}
