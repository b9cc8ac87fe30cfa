/*
 * Runs the auto-boost GraphQL operations for one product through Apollo. Each method builds a
 * query or mutation and turns it into an RxJava Single with the shared toSingle helper, which gets
 * the ApolloClient provider and the response handler injected under the Feed qualifier. The client
 * arrives as a Provider and is passed on as one, not resolved here.
 */
package com.selmetec.youla.api

import com.selmetec.youla.CreateAutoboostMutation
import com.selmetec.youla.DeleteAutoboostMutation
import com.selmetec.youla.GetAutoboostQuery
import com.selmetec.youla.SetStatusAutoboostMutation
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.type.AutoBoostSingleCreateInput
import com.selmetec.youla.type.AutoBoostSingleSetStatusInput
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class VasAutoBoostApi @Inject constructor(
	@Feed private val apolloResponseHandler: ApolloResponseHandler,
	private val apolloClient: Provider<ApolloClient>
) {

	fun get(productId: String): Single<GetAutoboostQuery.Data> {
		return GetAutoboostQuery(productID = productId).toSingle(
			apolloClient,
			apolloResponseHandler
		)
	}

	fun create(productId: String): Single<CreateAutoboostMutation.Data> {
		val input = AutoBoostSingleCreateInput(
			productID = productId
		)
		return CreateAutoboostMutation(input).toSingle(apolloClient, apolloResponseHandler)
	}

	/**
	 * The status change needs both the product id and the wanted enabled flag wrapped in one input
	 * object.
	 */
	fun setStatus(productId: String, isEnabled: Boolean): Single<SetStatusAutoboostMutation.Data> {
		val input = AutoBoostSingleSetStatusInput(
			productID = productId,
			enabled = isEnabled
		)
		return SetStatusAutoboostMutation(input).toSingle(
			apolloClient,
			apolloResponseHandler
		)
	}

	/**
	 * Unlike create and setStatus, this passes the product id straight to the mutation, with no
	 * input object.
	 */
	fun delete(productId: String): Single<DeleteAutoboostMutation.Data> {
		return DeleteAutoboostMutation(productId).toSingle(apolloClient, apolloResponseHandler)
	}
}
