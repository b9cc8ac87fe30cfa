/*
 * Lists the results SessionsChangeDataReducer can return for an old-to-new session change: one
 * added user, one logged-out user, a switch of the first authorized session, or Default when no
 * rule matches.
 */
package com.vk.superapp.sessionmanagment.api.domain.interactor

import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.Session

sealed interface SessionsChangeReductionResult {

    data class Added(val addedId: UserId) : SessionsChangeReductionResult
    data class Logout(val logoutId: UserId) : SessionsChangeReductionResult
    data class SessionsSwitch(
        val oldSession: Session.Authorized,
        val newSession: Session.Authorized
    ) : SessionsChangeReductionResult

    data object Default : SessionsChangeReductionResult

}
