/*
 * Logs and triggers logout when a GraphQL response contains an UNAUTHORIZED error while the user
 * is still authorised; the returned Boolean tells response handlers whether the response was
 * consumed by that logout.
 */
package com.selmetec.youla.network.gq.handler

import com.selmetec.youla.interfaces.YLogout
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.network.gq.GqlApiException
import com.selmetec.youla.utils.support.LogoutLogger
import javax.inject.Inject

class ApolloCommonExceptionHandler @Inject constructor(
    private val authStatusProvider: AuthStatusProvider,
    private val logoutLogger: LogoutLogger,
    private val logout: YLogout
) {
    fun handle(data: Any?, gqlApiExceptions: List<GqlApiException>): Boolean {
        val unauthorizedException: GqlApiException? =
            gqlApiExceptions.find { it.code == "UNAUTHORIZED" }
        // An UNAUTHORIZED error while the provider no longer reports authorised falls through and
        // returns false.
        if (unauthorizedException != null && authStatusProvider.isAuthorised()) {
            logoutLogger.log("gql", data)
            logout()
            return true
        }
        return false
    }

}
