/*
 * Wraps three GraphQL operations on a product's auto-renewal (remove, add and read) so that each
 * returns an RxJava Single of the raw operation data. Every method hands the built operation to
 * toSingle with the same client provider and response handler, and the repository in this package
 * maps the result.
 */
package com.selmetec.youla.product.data.auto_renewal

import com.selmetec.youla.AddProductsAutoRenewalMutation
import com.selmetec.youla.GetProductAutoRenewalQuery
import com.selmetec.youla.RemoveProductsAutoRenewalMutation
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.network.gq.handler.ApolloResponseHandler
import com.selmetec.youla.network.toSingle
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class ProductAutoRenewalApi @Inject constructor(
    @Feed private val responseHandler: ApolloResponseHandler,
    private val apolloClientProvider: Provider<ApolloClient>
) {

    /**
     * The single id is wrapped in a one-element list because the mutation takes a list of product
     * ids, so its response is a list that the repository filters by this id.
     */
    fun disable(productId: String): Single<RemoveProductsAutoRenewalMutation.Data> {
        return RemoveProductsAutoRenewalMutation(listOf(productId))
            .toSingle(apolloClientProvider, responseHandler)
    }

    fun enable(productId: String): Single<AddProductsAutoRenewalMutation.Data> {
        return AddProductsAutoRenewalMutation(listOf(productId))
            .toSingle(apolloClientProvider, responseHandler)
    }

    fun get(productId: String): Single<GetProductAutoRenewalQuery.Data> {
        return GetProductAutoRenewalQuery(productId)
            .toSingle(apolloClientProvider, responseHandler)
    }
}
