/*
 * Builds the Apollo GraphQL operations for the resume and turns each into an RxJava Single through
 * the shared toSingle helper. Each call hands toSingle the ApolloClient provider and the
 * Feed-qualified response handler. The class keeps no state of its own: every method only
 * constructs a query or mutation with its variables.
 */
package com.selmetec.youla.resume.data.api

import com.selmetec.youla.ApplyForJobMutation
import com.selmetec.youla.NationalityQuery
import com.selmetec.youla.RequestCvQuery
import com.selmetec.youla.SaveDraftMutation
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.type.CvInput
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class CvApi @Inject constructor(
    private val apolloClient: Provider<ApolloClient>,
    @Feed private val responseHandler: ApolloResponseHandler
) {

    fun getNationalities(): Single<NationalityQuery.Data> {
        return NationalityQuery()
            .toSingle(apolloClient, responseHandler)
    }

    fun loadCv(): Single<RequestCvQuery.Data> {
        return RequestCvQuery()
            .toSingle(apolloClient, responseHandler)
    }

    fun saveDraft(cvInput: CvInput): Single<SaveDraftMutation.Data> {
        return SaveDraftMutation(cvInput)
            .toSingle(apolloClient, responseHandler)
    }

    /**
     * Both Optional parameters go straight into the mutation variables, so the caller alone
     * decides which values are left absent.
     */
    fun applyForJob(
        productId: String,
        isAfterCall: Optional<Boolean>,
        cvInput: Optional<CvInput>
    ): Single<ApplyForJobMutation.Data> {
        return ApplyForJobMutation(productId, isAfterCall, cvInput)
            .toSingle(apolloClient, responseHandler)
    }
}
