/*
 * Wraps the three GraphQL operations on a product's auto-renewal setting (turn off, turn on and
 * read), each returned as a Single built by toSingle with the Apollo client provider and the
 * Feed-qualified response handler.
 */
package com.selmetec.youla.product.island.data.auto_renewal

import com.selmetec.youla.AddProductsAutoRenewalMutation
import com.selmetec.youla.GetProductAutoRenewalQuery
import com.selmetec.youla.RemoveProductsAutoRenewalMutation
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.di.qualifier.Feed
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class ProductAutoRenewalApi @Inject constructor(
    @Feed private val responseHandler: ApolloResponseHandler,
    private val apolloClient: Provider<ApolloClient>
) {
    /**
     * The mutation takes a list of ids, so the single id goes into a one-element list; the
     * repository then picks the matching entry out of the result.
     */
    fun disable(productId: String): Single<RemoveProductsAutoRenewalMutation.Data> {
        return RemoveProductsAutoRenewalMutation(listOf(productId))
            .toSingle(apolloClient, responseHandler)
    }

    fun enable(productId: String): Single<AddProductsAutoRenewalMutation.Data> {
        return AddProductsAutoRenewalMutation(listOf(productId))
            .toSingle(apolloClient, responseHandler)
    }

    fun get(productId: String): Single<GetProductAutoRenewalQuery.Data> {
        return GetProductAutoRenewalQuery(productId)
            .toSingle(apolloClient, responseHandler)
    }
}
