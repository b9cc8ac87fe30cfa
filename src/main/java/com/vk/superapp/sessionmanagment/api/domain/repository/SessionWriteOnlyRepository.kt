/*
 * Declares the changes that can be made to the session list. Adding sessions, adding related
 * sessions and updating can each throw MasterSessionNotFoundException. addToEnd defaults to false.
 */
package com.vk.superapp.sessionmanagment.api.domain.repository

import com.vk.superapp.sessionmanagment.api.domain.Session
import com.vk.superapp.sessionmanagment.api.domain.utils.exceptions.MasterSessionNotFoundException

interface SessionWriteOnlyRepository {
    @Throws(MasterSessionNotFoundException::class)
    fun addSession(session: Session, addToEnd: Boolean = false)

    @Throws(MasterSessionNotFoundException::class)
    fun addRelatedSessions(
        masterSession: Session.Authorized,
        relatedSessions: List<Session.Authorized.Related>,
        addToEnd: Boolean = false
    )

    fun removeSession(session: Session)

    /**
     * Replaces oldSession with newSession and is declared to throw like the add methods.
     */
    @Throws(MasterSessionNotFoundException::class)
    fun updateSession(oldSession: Session, newSession: Session)
}
