/*
 * Fetches search suggestions over GraphQL by building a SuggestionsQuery from the request, running
 * it through the injected Apollo client and response handler as a Single, then mapping each
 * returned suggestion to a SearchSuggestion. Only the query text and storeId are sent; the
 * request's params and limit are not read here.
 */
package com.selmetec.youla.suggests.api

import com.selmetec.youla.SuggestionsQuery
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.filters.data.model.SearchSuggestion
import com.selmetec.youla.type.SuggestionsParams
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class SearchSuggestionGqlApiImpl @Inject constructor(
    private val apolloClient: Provider<ApolloClient>,
    @Feed
    private val responseHandler: ApolloResponseHandler
) : SearchSuggestionApi {

    /**
     * Keeps only each suggestion's text; list order is preserved.
     */
    private fun toSuggestions(data: SuggestionsQuery.Data) = data.suggestions.map {
        SearchSuggestion(it.text)
    }

    override fun requestSuggestion(request: SearchSuggestionApi.SuggestionRequest): Single<List<SearchSuggestion>> {
        // The client comes through a Provider, so toSingle receives the provider rather than a
        // client instance.
        return SuggestionsQuery(
            SuggestionsParams(
                text = request.query,
                storeId = Optional.present(request.storeId)
            )
        ).toSingle(apolloClient, responseHandler)
            .map { toSuggestions(it) }
    }
}
