/*
 * Stores authorized sessions as one JSON array string in SharedPreferences, alongside a separate
 * migration flag. Session writes take the write side of rwLock and rewrite the whole array through
 * persist. Reads decode the array under the read side. Read and write failures are logged and
 * reported through statInteractor rather than thrown, and a failed read yields an empty list.
 */
package com.vk.superapp.sessionmanagment.impl.data.source

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.annotation.AnyThread
import androidx.annotation.GuardedBy
import androidx.annotation.WorkerThread
import com.vk.log.L
import com.vk.superapp.sessionmanagment.api.domain.Session
import com.vk.superapp.sessionmanagment.impl.data.partStackTrace
import com.vk.superapp.statinteractor.api.domain.interactor.SessionStatInteractor
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import org.json.JSONArray

internal class NonEncryptedStorage(
    @GuardedBy("preferenceLock")
    private val preferences: SharedPreferences,

    private val statInteractor: SessionStatInteractor,
) {

    /**
     * The lock is reentrant. So removeSession can call getAll, which takes the read lock, while
     * already holding the write lock.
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
            // Reading, editing and persisting inside one write lock stops another writer from
            // changing the stored list in between.
            getAll().toMutableList()
                .apply {
                    // Only the first session with a matching user id is removed
                    val index = indexOfFirst { it.userData.userId == session.userData.userId }
                    // If no user id matches, the unchanged list is still persisted.
                    if (index != -1) removeAt(index)
                }
                .let { persist(it, ACTION_REMOVE) }
        }
    }

    @WorkerThread
    fun getAll(): List<Session.Authorized> = rwLock.read {
        return@read try {
            // A missing or empty string gives an empty list without parsing. Malformed JSON throws
            // and is handled in the catch below.
            preferences.getString(PREF_AUTHORIZED, null)
                ?.takeIf { it.isNotEmpty() }
                ?.let { Session.Authorized.from(JSONArray(it)) }
                ?: emptyList()
        } catch (e: Throwable) {
            L.e(e, "NE_$ACTION_READ_ALL")
            statInteractor.sendError(
                mapOf(
                    "action" to "NE_$ACTION_READ_ALL",
                    "stacktrace" to e.partStackTrace()
                )
            )
            emptyList()
        }
    }

    @SuppressLint("ApplySharedPref")
    @WorkerThread
    private fun persist(list: List<Session.Authorized>, action: String) {
        try {
            val json = Session.Authorized.toJsonArray(list)
            // commit() writes synchronously, so the write lock stays held until the write
            // finishes. Its Boolean result is not checked.
            preferences.edit().putString(PREF_AUTHORIZED, json.toString()).commit()
        } catch (e: Throwable) {
            L.e(e, "NE_$action")
            statInteractor.sendError(
                mapOf(
                    "action" to "NE_$action",
                    "stacktrace" to e.partStackTrace()
                )
            )
        }
    }

    @WorkerThread
    fun migrate(sessions: List<Session.Authorized>) {
        replaceAll(sessions)
        // The flag is set only after replaceAll returns.
        setMigrationCompleted(true)
    }

    @AnyThread
    fun isMigrationCompleted(): Boolean = preferences.getBoolean(PREF_MIGRATION, false)

    @AnyThread
    fun setMigrationCompleted(value: Boolean) {
        // apply() writes asynchronously and runs outside rwLock, unlike the session writes.
        preferences.edit().putBoolean(PREF_MIGRATION, value).apply()
    }

    @WorkerThread
    fun clear() {
        rwLock.write {
            // Removes every key, including the migration flag, so isMigrationCompleted returns
            // false afterwards.
            preferences.edit().clear().apply()
        }
    }

    private companion object {
        const val PREF_AUTHORIZED = "authorized"
        const val PREF_MIGRATION = "migration"

        const val ACTION_REMOVE = "remove"
        const val ACTION_REPLACE_ALL = "replace_all"
        const val ACTION_READ_ALL = "read_all"
    }
}
