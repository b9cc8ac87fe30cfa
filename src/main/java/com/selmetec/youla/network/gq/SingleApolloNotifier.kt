/*
 * Adapts an Apollo call callback to an RxJava SingleEmitter, so each call ends in exactly one
 * success or one error. Transport failures go straight to onError. For a response, GraphQL errors
 * are mapped to API errors and given to the error handler together with the reducer. An error
 * returned by the handler takes priority over any data. Nothing is delivered once the subscriber
 * has disposed.
 */
package com.selmetec.youla.network.gq

import com.selmetec.youla.network.gq.handler.ApolloErrorHandler
import com.selmetec.youla.network.gq.handler.ApolloErrorMapper
import com.selmetec.youla.network.gq.handler.ApolloErrorReducer
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.reactivex.SingleEmitter

/**
 * для выдачи результатов и ошибки запроса
 *
 * @property innerEmitter           - для импульсов
 * @property errorHandler           - обработчик ошибок
 * @property mapper                 - маппер для ошибок
 * @property reducer                - редюсер для ошибок
 */
class SingleApolloNotifier<T>(
    private val innerEmitter: SingleEmitter<T>,
    private val errorHandler: ApolloErrorHandler
) : ApolloCall.Callback<T>() {
    /**
     * Because these are lazy, the mapper is only built when some response has errors.
     */
    private val mapper by lazy { ApolloErrorMapper() }
    private val reducer by lazy { ApolloErrorReducer() }

    override fun onFailure(e: ApolloException) {
        emit { it.onError(e) }
    }

    override fun onResponse(response: Response<T>) {
        emit {
            val data = response.data
            // A null error list becomes empty, so the handler always receives a list.
            val errors = response.errors ?: emptyList()
            val apiErrors = if (!errors.isEmpty())
                mapper.apply(errors)
            else emptyList()
            // The handler runs even when there are no errors; a null result means no error.
            val e = errorHandler.handle(reducer, apiErrors)
            if (e != null) {
                it.onError(e)
            } else {
                if (data != null) {
                    it.onSuccess(data)
                } else {
                    // Without this branch, a response with neither data nor error would leave the
                    // Single without a result.
                    it.onError(IllegalStateException("apollo client has unknown error"))
                }
            }

        }
    }

    private fun emit(action: (SingleEmitter<T>) -> Unit) {
        // Skipping a disposed emitter avoids sending an error there, because RxJava would pass it
        // to its global error handler.
        if (!innerEmitter.isDisposed) {
            action(innerEmitter)
        }
    }
}
