/*
 * Turns a store-related GraphQL result into a GqlResponse holding either data or an error. It
 * first lets the shared exception handler react to UNAUTHORIZED errors.
 */
package com.selmetec.youla.features.network.gq

import com.selmetec.youla.DeleteStoreBlockMutation
import com.selmetec.youla.StoreQuery
import com.selmetec.youla.base.graphql.GqlApiException
import com.selmetec.youla.base.graphql.GqlResponse
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.domain.exceptions.store.EmptyStoreInfoException

class GQStoreResponseHandler constructor(
    private val commonExceptionHandler: GQExceptionHandler
) : ApolloResponseHandler {

    private fun findStoreError(gqlApiExceptions: List<GqlApiException>) =
        gqlApiExceptions.firstOrNull {
            when (it.code) {
                "STORE_NOT_FOUND",
                "UNKNOWN_ERROR",
                "STORE_DEACTIVATED" -> {
                    true
                }
                else -> false
            }
        }

    override fun <DataT> handle(
        data: DataT?,
        gqlApiExceptions: List<GqlApiException>
    ): GqlResponse<DataT> = if (commonExceptionHandler.handle(data, gqlApiExceptions)) {
        // The common handler has already logged out, so the data is dropped and an
        // EmptyStoreInfoException is returned.
        GqlResponse(
            throwable = EmptyStoreInfoException()
        )
    } else {
        val error: Throwable? = findStoreError(gqlApiExceptions)
        var exception: EmptyStoreInfoException? = null
        var result: DataT? = data
        // Store data without a storeBlock counts as empty and gets an EmptyStoreInfoException. A
        // delete result without a deleteBlock is nulled without its own exception, so its
        // throwable is the store error or null. Other data types pass through unchanged.
        when (data) {
            is StoreQuery.Data -> {
                if (data.store?.storeInfo?.info?.storeBlock == null) {
                    exception = EmptyStoreInfoException()
                    result = null
                }
            }
            is DeleteStoreBlockMutation.Data -> {
                if (data.store?.deleteBlock == null) {
                    result = null
                }
            }
        }
        if (result != null) {
            GqlResponse(
                data = result
            )
        } else {
            // A matched store error takes precedence over the empty-store exception. For example,
            // STORE_DEACTIVATED together with a missing storeBlock yields the store error.
            GqlResponse(
                throwable = error ?: exception
            )
        }
    }

    override fun handleError(throwable: Throwable) {
        commonExceptionHandler.handle(throwable)
    }
}

const val STORE_UNKNOWN_ERROR = "UNKNOWN_ERROR"
const val STORE_NOT_FOUND = "STORE_NOT_FOUND"
const val STORE_DEACTIVATED = "STORE_DEACTIVATED"
