/*
 * Wraps an EncryptedStorage so that each operation runs under this wrapper's single monitor lock,
 * and calls made through it never overlap.
 */
package com.vk.superapp.sessionmanagment.impl.data.source

import androidx.annotation.WorkerThread
import com.vk.superapp.sessionmanagment.api.domain.Session

@WorkerThread
class EncryptedStorageSynchronized(private val encryptedStorage: EncryptedStorage) {

    @Synchronized
    fun clear() {
        encryptedStorage.clear()
    }

    @Synchronized
    fun getStable(): List<Session.Authorized> {
        return encryptedStorage.getAll()
    }

    @Synchronized
    fun isStableReady(): Boolean {
        return encryptedStorage.isMigrationCompleted()
    }

    @Synchronized
    fun migrate(sessions: List<Session.Authorized>) {
        // The sessions are written before the completion flag, and both writes happen under one
        // lock, so another caller of this wrapper cannot see the flag this call sets while the old
        // list is still stored.
        encryptedStorage.replaceAll(sessions)
        encryptedStorage.setWasMigrationCompleted(true)
    }

    @Synchronized
    fun remove(session: Session.Authorized) {
        encryptedStorage.removeSession(session)
    }

    @Synchronized
    fun replaceAll(sessions: List<Session.Authorized>) {
        encryptedStorage.replaceAll(sessions)
    }
}
