/*
 * Declares access to the list of multi-account users, with a forced read meant for worker threads.
 * It also covers warm-up and the handling of users whose session becomes unavailable. The STUB
 * returns empty lists and ignores every other call.
 */
package com.vk.superapp.multiaccount.api

import androidx.annotation.WorkerThread
import com.vk.dto.common.id.UserId

interface MultiAccountRepository {

    /**
     * The annotation marks this for worker threads, and lint flags calls made from the main
     * thread.
     */
    @WorkerThread
    fun usersForce(): List<MultiAccountUser>

    fun users(): List<MultiAccountUser>

    fun warmUp()

    fun deleteUnavailableAndWarmUp(userId: UserId)

    fun onSessionUnavailable(userId: UserId, type: SessionUnavailableType)

    companion object {
        val STUB: MultiAccountRepository = object : MultiAccountRepository {

            override fun users(): List<MultiAccountUser> = emptyList()
            override fun usersForce(): List<MultiAccountUser> = emptyList()
            override fun warmUp() {}
            override fun deleteUnavailableAndWarmUp(userId: UserId) {}
            override fun onSessionUnavailable(userId: UserId, type: SessionUnavailableType) {}
        }
    }
}
