/*
 * Picks the first store-related error out of a list, returning it as a Throwable.
 */
package com.selmetec.youla.network.gq.handler

import com.selmetec.youla.network.gq.ApiError

class ApolloErrorReducer {
    private val STORE_NOT_FOUND = "STORE_NOT_FOUND"
    private val STORE_DEACTIVATED = "STORE_DEACTIVATED"
    private val STORE_UNKNOWN_ERROR = "UNKNOWN_ERROR"

    /**
     * For [code "X", code "STORE_NOT_FOUND"] this returns the second error; empty or unmatched
     * lists give null.
     */
    fun reduce(errors: List<ApiError>): Throwable? {
        for (e in errors) {
            when (e.code) {
                STORE_DEACTIVATED, STORE_NOT_FOUND, STORE_UNKNOWN_ERROR -> return e
            }
        }
        return null
    }
}
