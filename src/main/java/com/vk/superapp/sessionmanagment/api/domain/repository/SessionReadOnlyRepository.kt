/*
 * Gives a read-only view of the session list: authorized sessions, the current session, its user
 * id, related sessions and login state are all derived from the single sessions list. Observers
 * can be registered for change notifications.
 */
package com.vk.superapp.sessionmanagment.api.domain.repository

import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.Session

interface SessionReadOnlyRepository {
    val sessions: List<Session>

    val authorizedSessions: List<Session.Authorized> get() = sessions.filterIsInstance<Session.Authorized>()
    /**
     * The current session is whichever authorized session comes first in list order.
     */
    val currentAuthorizedSession: Session.Authorized? get() = authorizedSessions.firstOrNull()
    val currentUserId: UserId get() = currentAuthorizedSession?.userData?.userId ?: UserId.DEFAULT

    /**
     * Matches related sessions to the master by comparing raw user id values.
     */
    fun getRelatedSessions(masterSession: Session.Authorized): List<Session.Authorized.Related> =
        sessions.filterIsInstance<Session.Authorized.Related>()
            .filter { masterSession.userData.userId.value == it.masterAccountId.value }

    val userIds: List<UserId>
        get() = authorizedSessions.map { it.userData.userId }

    fun notifySessionsChanged(sessionsChangeData: SessionsChangeData)

    fun addSessionsObserver(sessionsObserver: SessionsObserver)
    fun removeSessionsObserver(sessionsObserver: SessionsObserver)
    val isLoggedIn: Boolean get() = currentUserId.isReal
    fun warmUp()
}
