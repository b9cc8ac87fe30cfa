/*
 * Stores feature toggle data in a Room database, split into meta entries, user values and app
 * values, each keyed by a storage name. Every FeatureRepository call that takes a userValue flag
 * uses it to pick the user or the app DAO, so both kinds share one interface but never share rows.
 * Clears and batch inserts that span several statements run inside database.runInTransaction, so
 * either all of their statements commit or none do. Reads catch SQLiteException, pass it to
 * logNonFatal and fall back to an empty list or null, while writes let errors propagate to the
 * caller.
 */
package com.vk.toggle.internal.storage.database

import android.database.sqlite.SQLiteException
import com.vk.log.L
import com.vk.toggle.internal.storage.FeatureRepository
import com.vk.toggle.internal.storage.database.toggle.ToggleValue
import com.vk.toggle.internal.storage.database.toggle.app.AppToggleValueDao
import com.vk.toggle.internal.storage.database.toggle.meta.MetaToggleDao
import com.vk.toggle.internal.storage.database.toggle.user.UserToggleValueDao
import org.jetbrains.annotations.TestOnly

internal class SimpleToggleDataSource(
    private val database: FeatureDatabase,
    private val logNonFatal: (Throwable) -> Unit = { Companion.logError(it) }
) : FeatureRepository {

    private val metaToggleDao = database.metaToggleDao()
    private val userToggleValueDao = database.userToggleValueDao()
    private val appToggleValueDao = database.appToggleValueDao()

    companion object {
        private fun logError(it: Throwable) = L.e(it)

        // Clears all three tables for one storage name; clearAll runs it in a transaction, so a
        // failure on a later table rolls back the earlier deletes.
        private fun clearStorage(source: SimpleToggleDataSource, storageName: String) {
            source.metaToggleDao.clear(storageName)
            source.userToggleValueDao.clear(storageName)
            source.appToggleValueDao.clear(storageName)
        }

        // Removes one name from both value tables but leaves its meta entry in place.
        private fun clearValue(source: SimpleToggleDataSource, name: String, storageName: String) {
            source.userToggleValueDao.clear(name, storageName)
            source.appToggleValueDao.clear(name, storageName)
        }

        private fun insertPairs(
            records: Collection<Pair<String, String>>,
            source: SimpleToggleDataSource,
            userValue: Boolean,
            storageName: String
        ) {
            for ((name, value) in records) {
                // For example, userValue = false sends every pair to app_values, where a name
                // repeated in records ends with its later value because of INSERT OR REPLACE.
                val target = if (userValue) source.userToggleValueDao else source.appToggleValueDao
                target.insert(name, value, storageName)
            }
        }
    }

    override fun clearAll(storageName: String) = database.runInTransaction { clearStorage(this, storageName) }

    @TestOnly
    fun close() = database.close()

    override fun insertAll(userValue: Boolean, records: Collection<Pair<String, String>>, storageName: String) = database.runInTransaction { insertPairs(records, this, userValue, storageName) }

    override fun insertMeta(name: String, value: String, storageName: String) = metaToggleDao.insert(name, value, storageName)

    override fun insertValue(userValue: Boolean, name: String, value: String, storageName: String) {
        (if (userValue) userToggleValueDao else appToggleValueDao)
            .insert(name, value, storageName)
    }

    // A database error yields an empty list, which callers cannot tell apart from a storage that
    // has no values.
    override fun readAll(userValue: Boolean, storageName: String): List<Pair<String, String>> = try {
        (if (userValue) userToggleValueDao else appToggleValueDao)
            .readValues(storageName)
            .map { it.name to it.value }
    } catch (ex: SQLiteException) {
        logNonFatal(ex)
        emptyList()
    }

    override fun readMeta(name: String, storageName: String): String? = try {
        metaToggleDao.readValue(name, storageName)
    } catch (ex: SQLiteException) {
        logNonFatal(ex)
        null
    }

    override fun readValueFrom(userValue: Boolean, name: String, storageName: String): String? = try {
        (if (userValue) userToggleValueDao else appToggleValueDao)
            .readValue(name, storageName)
    } catch (ex: SQLiteException) {
        logNonFatal(ex)
        null
    }

    // Deletes the key from both the user and the app tables in one transaction, unlike the
    // overload below, which touches only one table.
    override fun removeValue(key: String, storageName: String) = database.runInTransaction { clearValue(this, key, storageName) }

    override fun removeValue(userValue: Boolean, key: String, storageName: String) {
        (if (userValue) userToggleValueDao else appToggleValueDao)
            .clear(key, storageName)
    }
}
