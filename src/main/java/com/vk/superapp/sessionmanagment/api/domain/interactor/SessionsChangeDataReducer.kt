package com.vk.superapp.sessionmanagment.api.domain.interactor

import com.vk.superapp.sessionmanagment.api.domain.Session
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionsChangeData

/**
 * Класс состоит из набора правил(хард кода),
 * по которым преобразует данные о переходе сессий из старого в новое состояние в [SessionsChangeReductionResult].
 * Если ни одно правило не сработает, то возвращается [SessionsChangeReductionResult.Default].
 */
class SessionsChangeDataReducer(changeData: SessionsChangeData) {

    /**
     * Only Authorized sessions count in every rule. Both lists are filtered once here, so reduce
     * works on the state passed in at construction.
     */
    private val oldAuthorizedSessions = changeData.oldSessions.filterIsInstance<Session.Authorized>()
    private val newAuthorizedSessions = changeData.newSessions.filterIsInstance<Session.Authorized>()

    fun reduce(): SessionsChangeReductionResult {

        // проверка на разлогин
        if (oldAuthorizedSessions.size - 1 == newAuthorizedSessions.size) {
            val logoutUserId = oldAuthorizedSessions.filterNot { newAuthorizedSessions.contains(it) }
                .firstOrNull()?.userData?.userId
            if (logoutUserId != null) {
                return SessionsChangeReductionResult.Logout(logoutUserId)
            }
        }

        // проверка на добавление
        if (newAuthorizedSessions.size > oldAuthorizedSessions.size) {
            // This takes the first session absent from the old list, e.g. old [A] and new [A, B] give Added(B).
            val addedUserId = newAuthorizedSessions.filterNot { oldAuthorizedSessions.contains(it) }
                .firstOrNull()?.userData?.userId
            if (addedUserId != null) {
                return SessionsChangeReductionResult.Added(addedUserId)
            }
        }

        // проверка на переключение авторизованной сессии
        if (oldAuthorizedSessions.isNotEmpty() && newAuthorizedSessions.isNotEmpty()
                && oldAuthorizedSessions.size == newAuthorizedSessions.size
        ) {
            // Only position 0 is compared, so reordering the same sessions, e.g. [A, B] to [B, A],
            // counts as a switch.
            if (newAuthorizedSessions[0].userData?.userId != oldAuthorizedSessions[0].userData?.userId) {
                return SessionsChangeReductionResult.SessionsSwitch(oldAuthorizedSessions[0], newAuthorizedSessions[0])
            }
        }

        return SessionsChangeReductionResult.Default
    }


}
