/*
 * Loads the advertisement parameters for a category through a GraphQL query and turns them into
 * the domain model. loadCategoryParams builds the query and runs it as a Single, using a client
 * from the provider and the feed response handler. It then passes the response data to the private
 * converter, which delegates to AdvertisementCategoryParamsMapper. Both missing data and failures
 * end as an Optional holding null, so the returned Single emits a value instead of an error.
 */
package com.selmetec.youla.adverts.impl.internal.data.api

import com.selmetec.youla.AdvertisementCategoryParamsQuery
import com.selmetec.youla.adverts.api.data.AdvertisementCategoryParamsData
import com.selmetec.youla.adverts.api.data.AdvertisementParamsApi
import com.selmetec.youla.adverts.impl.internal.data.mapper.AdvertisementCategoryParamsMapper
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.di.qualifier.Feed
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider
import com.apollographql.apollo.api.Optional as ApolloOptional

internal class AdvertisementParamsApiImpl @Inject constructor(
    private val apolloClientProvider: Provider<ApolloClient>,
    @Feed private val apolloResponseHandler: ApolloResponseHandler,
    private val categoryParamsMapper: AdvertisementCategoryParamsMapper
): AdvertisementParamsApi {

    /**
     * Any error raised in the chain is replaced by an empty Optional, so a caller sees a failed
     * request the same way as a category without params.
     */
    override fun loadCategoryParams(
        categoryId: Int,
        subcategoryId: Int?
    ): Single<Optional<AdvertisementCategoryParamsData>> {
        // The subcategory is always sent as a present variable, so a null subcategoryId reaches
        // the server as an explicit null instead of being left out.
        return AdvertisementCategoryParamsQuery(
            categoryId,
            ApolloOptional.present(subcategoryId)
        ).toSingle(apolloClientProvider, apolloResponseHandler)
            .map { it.toCategoryParamsOptional() }
            .onErrorReturn { error -> Optional<AdvertisementCategoryParamsData>(null) }
    }

    /**
     * The Optional holds null when adverts or its categoryParams is null; otherwise it holds the
     * mapped data.
     */
    private fun AdvertisementCategoryParamsQuery.Data.toCategoryParamsOptional(): Optional<AdvertisementCategoryParamsData> {
        return adverts
            ?.categoryParams
            ?.let(categoryParamsMapper::map)
            .let(::Optional)
    }
}
