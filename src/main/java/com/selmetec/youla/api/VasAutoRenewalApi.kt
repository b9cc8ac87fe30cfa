/*
 * Adds, removes and reads automatic promotion settings through Apollo GraphQL operations. Each
 * operation is turned into an RxJava Single by toSingle, using the injected ApolloClient provider
 * and the Feed-qualified handler. Add and remove take a list of product ids for one promotion
 * type, so several products can change in one request. The read takes a single product id.
 */
package com.selmetec.youla.api

import com.selmetec.youla.AddAutoPromotionsMutation
import com.selmetec.youla.GetProductAutoPrommotionsQuery
import com.selmetec.youla.RemoveAutoPromotionsMutation
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.type.ProductAutoPromotionType
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class VasAutoRenewalApi @Inject constructor(
    @Feed private val apolloResponseHandler: ApolloResponseHandler,
    private val apolloClient: Provider<ApolloClient>
) {

    fun addAutoPromotion(type: ProductAutoPromotionType, productIDs: List<String>): Single<AddAutoPromotionsMutation.Data> {
        val mutation = AddAutoPromotionsMutation(productIDs = productIDs, type = type)
        return mutation.toSingle(apolloClient, apolloResponseHandler)
    }

    fun removeProductAutoPromotions(type: ProductAutoPromotionType, productIds: List<String>): Single<RemoveAutoPromotionsMutation.Data> {
        val mutation = RemoveAutoPromotionsMutation(productIDs = productIds, type = type)
        return mutation.toSingle(apolloClient, apolloResponseHandler)
    }

    /**
     * Returns the query's Data exactly as toSingle produces it; no fields are picked out here.
     */
    fun getProductAutoPromotions(productId: String): Single<GetProductAutoPrommotionsQuery.Data> {
        return GetProductAutoPrommotionsQuery(productID = productId).toSingle(apolloClient, apolloResponseHandler)
    }
}
