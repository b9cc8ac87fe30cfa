/*
 * Contract with two Rx streams: related sessions looked up by user id, and refreshed authorized
 * sessions.
 */
package com.vk.superapp.multiaccount.api

import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.Session
import io.reactivex.rxjava3.core.Observable

interface RelatedSessionSupportDelegate {
    fun loadRelatedSessions(userId: UserId): Observable<List<SessionWithExchangeToken>>
    fun refreshSessions(): Observable<List<Session.Authorized>>
}
