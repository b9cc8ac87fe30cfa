/*
 * Maps store GraphQL responses, turning a logout into EmptyStoreInfoException and discarding
 * StoreQuery or DeleteStoreBlockMutation data whose expected nested field is null. Unlike the
 * default handler, usable data wins over errors, store error codes come next, then a fallback.
 */
package com.selmetec.youla.network.gq.handler

import com.selmetec.youla.DeleteStoreBlockMutation
import com.selmetec.youla.StoreQuery
import com.selmetec.youla.exceptions.store.EmptyStoreInfoException
import com.selmetec.youla.network.gq.GqlApiException
import com.selmetec.youla.network.gq.GqlResponse

/**
 * Codes that findStoreException treats as store failures.
 */
const val STORE_NOT_FOUND = "STORE_NOT_FOUND"
const val STORE_UNKNOWN_ERROR = "UNKNOWN_ERROR"
const val STORE_DEACTIVATED = "STORE_DEACTIVATED"

class StoreApolloHandler(
    private val commonExceptionHandler: ApolloCommonExceptionHandler
) : ApolloResponseHandler {

    /**
     * Returns the first matching exception in list order; other codes, such as UNAUTHORIZED, are
     * ignored here.
     */
    private fun findStoreException(gqlApiExceptions: List<GqlApiException>): Throwable? =
        gqlApiExceptions.find { it.code == STORE_NOT_FOUND || it.code == STORE_UNKNOWN_ERROR || it.code == STORE_DEACTIVATED }

    override fun <DataT> handle(data: DataT?, gqlApiExceptions: List<GqlApiException>): GqlResponse<DataT> {
        val isUnauthorized = commonExceptionHandler.handle(data, gqlApiExceptions)
        if (isUnauthorized) {
            return GqlResponse(
                throwable = EmptyStoreInfoException()
            )
        }
        val e = findStoreException(gqlApiExceptions)
        var dataT: DataT? = data // copy for smart cast

        // Set only when a StoreQuery lacks storeBlock; otherwise it stays null, so the last branch
        // can return a response with neither data nor throwable.
        var fallbackError: EmptyStoreInfoException? = null
        if (dataT != null) {
            if (dataT is StoreQuery.Data) {
                val block =
                    dataT.store
                        ?.storeInfo
                        ?.info
                        ?.storeBlock
                if (block == null) {
                    fallbackError = EmptyStoreInfoException()
                    dataT = null
                }
            } else if (dataT is DeleteStoreBlockMutation.Data) {
                // A null deleteBlock drops the data without setting fallbackError.
                if (dataT.store?.deleteBlock == null) {
                    dataT = null
                }
            }
        }

        // Example: a StoreQuery with null storeBlock plus a STORE_DEACTIVATED error yields that
        // error; with no errors it yields EmptyStoreInfoException.
        return when {
            dataT != null -> GqlResponse(
                data = dataT
            )
            e != null -> GqlResponse(
                throwable = e
            )
            else -> GqlResponse(
                throwable = fallbackError
            )
        }
    }
}
