/*
 * Runs an Apollo query or mutation and exposes its first response as an RxJava Single. Both
 * functions take the same path: the client's flow, error reporting, conversion to a Flowable on
 * the io scheduler, and then RxSingleApolloNotifier, which turns the response into data or an
 * error.
 */
package com.selmetec.youla.base.graphql

import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.asFlowable

fun <D : Query.Data> Query<D>.toSingle(
    client: Provider<ApolloClient>,
    responseHandler: ApolloResponseHandler
): Single<D> =
    client.get().query(this@toSingle).toFlow()
        .catch { e: Throwable ->
            responseHandler.handleError(e)
            // Rethrowing after handleError lets the handler see the failure, while the Single
            // still ends with that same exception.
            throw e
        }.asFlowable(Schedulers.io().asCoroutineDispatcher())
        .firstOrError()
        .flatMap(RxSingleApolloNotifier(responseHandler))

fun <D : Mutation.Data> Mutation<D>.toSingle(
    client: Provider<ApolloClient>,
    responseHandler: ApolloResponseHandler
): Single<D> =
    client.get().mutation(this@toSingle).toFlow()
        .catch { e: Throwable ->
            responseHandler.handleError(e)
            throw e
        }.asFlowable(Schedulers.io().asCoroutineDispatcher())
        .firstOrError()
        .flatMap(RxSingleApolloNotifier(responseHandler))
