/*
 * Carries the session lists from before and after a change.
 */
package com.vk.superapp.sessionmanagment.api.domain.repository

import com.vk.superapp.sessionmanagment.api.domain.Session

data class SessionsChangeData(
    val oldSessions: List<Session>,
    val newSessions: List<Session>
)
