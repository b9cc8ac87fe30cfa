/*
 * Fetches the product screen over GraphQL: it builds a ProductScreenQuery from the request and
 * runs it as an RxJava Single through the Apollo client provider and the Feed-qualified response
 * handler.
 */
package com.selmetec.youla.product.island.data.api

import com.selmetec.youla.ProductScreenQuery
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.type.ProductScreenRequest
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class ProductBlockApi @Inject constructor(
    private val apolloClient: Provider<ApolloClient>,
    @Feed private val responseHandler: ApolloResponseHandler
) {

    fun getProductScreen(
        request: ProductScreenRequest
    ): Single<ProductScreenQuery.Data> = ProductScreenQuery(request).toSingle(apolloClient, responseHandler)
}
