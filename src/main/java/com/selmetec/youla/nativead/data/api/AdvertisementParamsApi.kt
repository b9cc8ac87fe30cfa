/*
 * Fetches the ad parameters for a category over GraphQL and returns them as app data, and it never
 * fails. The query goes through Apollo via toSingle, using the injected client provider and the
 * Feed response handler. The result is mapped with AdvertisementCategoryParamsMapper and wrapped
 * in Optional.
 */
package com.selmetec.youla.nativead.data.api

import com.selmetec.youla.AdvertisementCategoryParamsQuery
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.nativead.data.mapper.AdvertisementCategoryParamsMapper
import com.selmetec.youla.nativead.data.model.AdvertisementCategoryParamsData
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.utils.rx.Optional
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional as ApolloOptional
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class AdvertisementParamsApi @Inject constructor(
    private val apolloClientProvider: Provider<ApolloClient>,
    @Feed private val responseHandler: ApolloResponseHandler,
    private val mapper: AdvertisementCategoryParamsMapper
) {

    /**
     * A null subcategoryId is sent as an absent argument, not as an explicit null. Any request or
     * handler error becomes an empty Optional, so callers cannot tell a failure from missing data.
     */
    fun loadCategoryParams(
        categoryId: Int,
        subcategoryId: Int?
    ): Single<Optional<AdvertisementCategoryParamsData>> =
        AdvertisementCategoryParamsQuery(categoryId, ApolloOptional.presentIfNotNull(subcategoryId)).toSingle(apolloClientProvider, responseHandler)
            .map {
                // The Optional is empty when adverts or categoryParams is null, and the mapper
                // runs only on a non-null value.
                Optional(
                    it.adverts?.categoryParams
                        ?.let(mapper::map)
                )
            }
            .onErrorReturn { Optional(null) }
}
