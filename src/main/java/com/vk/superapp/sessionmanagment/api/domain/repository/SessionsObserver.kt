/*
 * Callback that receives the before and after session lists when sessions change.
 */
package com.vk.superapp.sessionmanagment.api.domain.repository

interface SessionsObserver {
    fun onSessionsChanged(data: SessionsChangeData)
}
