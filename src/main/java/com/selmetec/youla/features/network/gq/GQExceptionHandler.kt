/*
 * Decides whether GraphQL errors mean the session has ended and, if so, logs out. The data handle
 * returns true only when some error has code UNAUTHORIZED while the user is still authorised,
 * after it logs the data under the gql label and invokes logout. The throwable handle only logs
 * through Timber.
 */
package com.selmetec.youla.features.network.gq

import com.selmetec.youla.base.graphql.GqlApiException
import com.selmetec.youla.base.graphql.handler.ExceptionHandler
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.utils.LogoutLogger
import com.selmetec.youla.presentation.interfaces.YLogout

import javax.inject.Inject

import timber.log.Timber

class GQExceptionHandler @Inject constructor(
    private val authStatusProvider: AuthStatusProvider,
    private val logoutLogger: LogoutLogger,
    private val logout: YLogout
) : ExceptionHandler {

    override fun handle(data: Any?, gqlApiExceptions: List<GqlApiException>): Boolean {
        val expiredTokenError = gqlApiExceptions.firstOrNull { it.code == "UNAUTHORIZED" }
        return if (
            expiredTokenError != null &&
            authStatusProvider.isAuthorised()
        ) {
            logoutLogger.log("gql", data)
            logout.invoke()
            true
        } else {
            false
        }
    }

    override fun handle(throwable: Throwable) {
        Timber.e(throwable)
    }
}
