/*
 * Stores the authorized sessions as one JSON array string under "authorized", and the migration
 * status as a separate boolean. A read-write lock lets reads run together, while replaceAll,
 * removeSession and clear shut out each other and any reader; the migration flag calls skip the
 * lock. Read or write failures are logged and sent to the stat interactor under an "E_" action
 * instead of being thrown, and a failed read gives an empty list.
 */
package com.vk.superapp.sessionmanagment.impl.data.source

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.vk.log.L
import com.vk.superapp.sessionmanagment.api.domain.Session
import com.vk.superapp.sessionmanagment.impl.data.partStackTrace
import com.vk.superapp.statinteractor.api.domain.interactor.SessionStatInteractor
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import org.json.JSONArray

/**
 * The sessions in encrypted preferences, kept the way [NonEncryptedStorage] keeps them, with the flag
 * telling whether the sessions were already moved here.
 */
class EncryptedStorage(
    private val preferences: SharedPreferences,
    private val statInteractor: SessionStatInteractor,
) {

    /**
     * The lock is reentrant, so removeSession may call getAll, which takes the read lock, while it
     * holds the write lock.
     */
    private val rwLock = ReentrantReadWriteLock()

    @WorkerThread
    fun replaceAll(sessions: List<Session.Authorized>) {
        rwLock.write {
            persist(sessions, ACTION_REPLACE_ALL)
        }
    }

    @WorkerThread
    fun removeSession(session: Session.Authorized) {
        rwLock.write {
            getAll().toMutableList()
                .apply {
                    // Sessions are matched by user id only, and just the first match is removed.
                    // If none matches, the same list is written back.
                    val index = indexOfFirst { it.userData.userId == session.userData.userId }
                    if (index != -1) removeAt(index)
                }
                .let { persist(it, ACTION_REMOVE) }
        }
    }

    @WorkerThread
    fun getAll(): List<Session.Authorized> = rwLock.read {
        // A missing or empty string gives an empty list; malformed JSON is reported as read_all
        // and also gives an empty list.
        return@read try {
            preferences.getString(PREF_AUTHORIZED, null)
                ?.takeIf { it.isNotEmpty() }
                ?.let { Session.Authorized.from(JSONArray(it)) }
                ?: emptyList()
        } catch (e: Throwable) {
            report(e, ACTION_READ_ALL)
            emptyList()
        }
    }

    @AnyThread
    fun isMigrationCompleted(): Boolean = preferences.getBoolean(PREF_MIGRATION, false)

    @AnyThread
    fun setWasMigrationCompleted(value: Boolean) {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putBoolean(PREF_MIGRATION, value).apply()
    }

    @WorkerThread
    fun clear() {
        rwLock.write {
            // clear removes every key in these preferences, the migration flag included.
            preferences.edit().clear().apply()
        }
    }

    @SuppressLint("ApplySharedPref")
    @WorkerThread
    private fun persist(list: List<Session.Authorized>, action: String) {
        try {
            val json = Session.Authorized.toJsonArray(list)
            // commit writes synchronously and blocks until the disk write ends, which is why
            // callers must be on a worker thread.
            preferences.edit().putString(PREF_AUTHORIZED, json.toString()).commit()
        } catch (e: Throwable) {
            report(e, action)
        }
    }

    private fun report(e: Throwable, action: String) {
        // The action gets an "E_" prefix, e.g. remove is logged as "E_remove".
        L.e(e, "E_$action")
        statInteractor.sendError(
            mapOf(
                "action" to "E_$action",
                "stacktrace" to e.partStackTrace()
            )
        )
    }

    private companion object {
        const val PREF_AUTHORIZED = "authorized"
        const val PREF_MIGRATION = "migration"

        const val ACTION_REMOVE = "remove"
        const val ACTION_REPLACE_ALL = "replace_all"
        const val ACTION_READ_ALL = "read_all"
    }
}
