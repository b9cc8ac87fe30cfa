/*
 * Wraps the auto-answer GraphQL operations. Each method builds one query or mutation and turns it
 * into a Single through toSingle, passing the ApolloClient provider and the response handler
 * selected by the @Feed qualifier. Results stay as generated Data types, and the repository maps
 * them into domain objects.
 */
package com.selmetec.youla.autoanswers.data

import com.selmetec.youla.AutoAnswersQuery
import com.selmetec.youla.CreateAutoAnswerMutation
import com.selmetec.youla.DeleteAutoAnswersMutation
import com.selmetec.youla.UpdateAutoAnswerMutation
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.type.AutoAnswerInput
import com.selmetec.youla.type.Range
import com.apollographql.apollo.ApolloClient
import javax.inject.Inject
import javax.inject.Provider

class AutoAnswersApi @Inject constructor(private val apolloClientProvider: Provider<ApolloClient>,
                                                  @Feed private val responseHandler: ApolloResponseHandler) {

    /**
     * Range is built positionally from offset and limit, so argument order matters for paging.
     */
    fun getAutoAnswers(offset: Int, limit: Int) =
            AutoAnswersQuery(range = Range(offset, limit))
                    .toSingle(apolloClientProvider, responseHandler)

    fun createAutoAnswer(item: AutoAnswerInput) =
            CreateAutoAnswerMutation(item)
                    .toSingle(apolloClientProvider, responseHandler)

    fun updateAutoAnswer(id: String, item: AutoAnswerInput) =
            UpdateAutoAnswerMutation(id, item)
                    .toSingle(apolloClientProvider, responseHandler)

    /**
     * All ids travel in a single mutation, and the response reports a result per id.
     */
    fun deleteAutoAnswer(ids: List<String>) =
            DeleteAutoAnswersMutation(ids)
                    .toSingle(apolloClientProvider, responseHandler)

}
