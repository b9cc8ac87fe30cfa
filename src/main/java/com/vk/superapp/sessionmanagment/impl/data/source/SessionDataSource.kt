/*
 * Declares the operations a session store offers: read all, replace all, remove one with a Boolean
 * result, clear, and warm up.
 */
package com.vk.superapp.sessionmanagment.impl.data.source

import com.vk.superapp.sessionmanagment.api.domain.Session

interface SessionDataSource {
    fun getSessions(): List<Session>
    fun replaceAllSessions(sessions: List<Session>)
    fun removeSession(session: Session): Boolean
    fun clear()
    fun warmUp()
}
