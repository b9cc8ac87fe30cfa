package com.selmetec.youla.network

import com.selmetec.youla.network.gq.GqlApiException
import com.selmetec.youla.network.gq.handler.ApolloErrorHandler
import com.selmetec.youla.network.gq.handler.ApolloErrorMapper
import com.selmetec.youla.network.gq.handler.ApolloErrorReducer
import com.selmetec.youla.network.gq.handler.ApolloResponseHandler
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import io.reactivex.Single
import javax.inject.Provider
import kotlinx.coroutines.rx2.rxSingle

/**
 * Runs the call when the Single is subscribed; disposing the Single cancels the call.
 */
private fun <D : Operation.Data> ApolloCall<D>.toSingle(handler: ApolloResponseHandler): Single<D> =
    rxSingle { execute() }.map { response -> response.dataOrThrow(handler) }

/**
 * GraphQL errors go to the handler as GqlApiExceptions; the handler decides whether the data
 * stands. Without data the handler's throwable, then the transport exception, is raised.
 */
private fun <D : Operation.Data> ApolloResponse<D>.dataOrThrow(handler: ApolloResponseHandler): D {
    val apiErrors = errors?.takeIf { it.isNotEmpty() }?.let { ApolloErrorMapper().apply(it) } ?: emptyList()
    val response = handler.handle(
        data,
        apiErrors.map { GqlApiException(code = it.code, title = it.title, path = it.path, message = it.message) }
    )
    return response.data
        ?: throw (response.throwable ?: exception ?: IllegalStateException("apollo client has unknown error"))
}

fun <D : Query.Data> Query<D>.toSingle(
    client: Provider<ApolloClient>,
    responseHandler: ApolloResponseHandler
): Single<D> = Single.defer { client.get().query(this).toSingle(responseHandler) }

fun <D : Mutation.Data> Mutation<D>.toSingle(
    client: Provider<ApolloClient>,
    responseHandler: ApolloResponseHandler
): Single<D> = Single.defer { client.get().mutation(this).toSingle(responseHandler) }

/**
 * Same as SingleApolloNotifier: errors go through the error handler first and win over data; a
 * response with neither fails.
 */
private fun <D : Operation.Data> ApolloCall<D>.toSingle(errorHandler: ApolloErrorHandler): Single<D> =
    rxSingle { execute() }.map { response ->
        val apiErrors = response.errors?.takeIf { it.isNotEmpty() }?.let { ApolloErrorMapper().apply(it) } ?: emptyList()
        errorHandler.handle(ApolloErrorReducer(), apiErrors)?.let { throw it }
        response.data ?: throw (response.exception ?: IllegalStateException("apollo client has unknown error"))
    }

fun <D : Query.Data> Query<D>.toSingle(
    client: Provider<ApolloClient>,
    errorHandler: ApolloErrorHandler
): Single<D> = Single.defer { client.get().query(this).toSingle(errorHandler) }

fun <D : Mutation.Data> Mutation<D>.toSingle(
    client: Provider<ApolloClient>,
    errorHandler: ApolloErrorHandler
): Single<D> = Single.defer { client.get().mutation(this).toSingle(errorHandler) }
