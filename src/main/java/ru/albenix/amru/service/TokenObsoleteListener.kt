/*
 * Token contract; both calls report to the nested listener with a new token or a failure.
 */
package ru.albenix.amru.service

interface TokenObsoleteListener {
    interface TokenRefreshListener {
        fun onTokenObtained(newToken: String)
        fun onFailure()
    }
    fun refreshToken(callback: TokenRefreshListener)
    fun giveToken(callback: TokenRefreshListener)
}
