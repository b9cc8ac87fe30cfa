package com.selmetec.youla.network

import com.selmetec.youla.network.gq.SingleApolloNotifier
import com.selmetec.youla.network.gq.handler.ApolloResponseHandler
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Provider

/**
 * The cancellable is registered before enqueue, so disposing mid-request cancels the Apollo call.
 */
private fun <D : Operation.Data, T : Any, V : Operation.Variables> enqueueQuery(
    clientProvider: Provider<ApolloClient>,
    query: Query<D, T, V>,
    handler: ApolloResponseHandler,
    emitter: SingleEmitter<T>
) {
    // A client is taken from the provider on each subscription, not once per query.
    val call = clientProvider.get().query(query)
    emitter.setCancellable { call.cancelQuery() }
    call.enqueue(SingleApolloNotifier(emitter, handler))
}

private fun <D : Operation.Data, T : Any, V : Operation.Variables> enqueueMutation(
    clientProvider: Provider<ApolloClient>,
    mutation: Mutation<D, T, V>,
    handler: ApolloResponseHandler,
    emitter: SingleEmitter<T>
) {
    val call = clientProvider.get().mutate(mutation)
    emitter.setCancellable { call.cancelMutation() }
    call.enqueue(SingleApolloNotifier(emitter, handler))
}

/**
 * Lazy: nothing is sent until subscription, and every subscription issues a new network call.
 */
fun <D : Operation.Data, T : Any, V : Operation.Variables> Query<D, T, V>.toSingle(
    client: Provider<ApolloClient>,
    responseHandler: ApolloResponseHandler
): Single<T> = Single.create { emitter -> enqueueQuery(client, this, responseHandler, emitter) }

/**
 * Same as the query variant. Re-subscribing sends the mutation again.
 */
fun <D : Operation.Data, T : Any, V : Operation.Variables> Mutation<D, T, V>.toSingle(
    client: Provider<ApolloClient>,
    responseHandler: ApolloResponseHandler
): Single<T> = Single.create { emitter -> enqueueMutation(client, this, responseHandler, emitter) }

private fun ApolloQueryCall<*>.cancelQuery() {
    this.cancel()
}

private fun ApolloMutationCall<*>.cancelMutation() {
    this.cancel()
}
