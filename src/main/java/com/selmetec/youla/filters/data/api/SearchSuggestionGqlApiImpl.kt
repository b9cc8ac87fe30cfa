/*
 * Fetches suggestions with a GraphQL query. The request's query text and store id go into the
 * query input. The call runs as an Rx Single through the Apollo client provider and the error
 * handler, and only the response's suggestions list is emitted. Its items are
 * SuggestionsQuery.Suggestion objects, the type SearchSuggestionGqlMapper casts to.
 */
package com.selmetec.youla.filters.data.api

import com.selmetec.youla.SuggestionsQuery
import com.selmetec.youla.filters.data.model.SuggestionRequest
import com.selmetec.youla.network.gq.handler.ApolloErrorHandler
import com.selmetec.youla.network.toSingle
import com.selmetec.youla.type.SuggestionsParams
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class SearchSuggestionGqlApiImpl @Inject constructor(
        private val apolloClient: Provider<ApolloClient>,
        private val errorHandler: ApolloErrorHandler
) : SearchSuggestionApi {
    override fun requestSuggestion(request: SuggestionRequest): Single<List<*>> {
        return SuggestionsQuery(
                input = SuggestionsParams(
                        text = request.query,
                        storeId = Optional.present(request.storeId)
                )
        )
                .toSingle(apolloClient, errorHandler)
                .map { it.suggestions }
    }
}
