/*
 * Implements FeatureRepository on top of the Room tables. Reads run synchronously on the caller's
 * thread, while writes are posted to writeExecutor and return at once. Any SQLiteException is
 * passed to logNonFatal instead of being thrown, and reads then fall back to an empty list or
 * null. The userValue flag chooses the user or app value table on each call, and meta entries live
 * in their own table.
 */
package com.vk.toggle.internal.storage.database

import android.database.sqlite.SQLiteException
import com.vk.log.L
import com.vk.toggle.internal.storage.FeatureRepository
import com.vk.toggle.internal.storage.database.toggle.app.AppToggleValueDao
import com.vk.toggle.internal.storage.database.toggle.meta.MetaToggleDao
import com.vk.toggle.internal.storage.database.toggle.user.UserToggleValueDao
import org.jetbrains.annotations.TestOnly
import java.util.concurrent.Executor

internal class FeatureDatabaseRepository(
    private val database: FeatureDatabase,
    private val writeExecutor: Executor,
    private val logNonFatal: (throwable: Throwable) -> Unit = { L.e(it) },
) : FeatureRepository {

    // DAOs are fetched once at construction and reused for every call.
    private val metaToggleDao: MetaToggleDao = database.metaToggleDao()
    private val userToggleValueDao: UserToggleValueDao = database.userToggleValueDao()
    private val appToggleValueDao: AppToggleValueDao = database.appToggleValueDao()

    // Returns before the write runs, so a read issued right after an insert may not see it yet;
    // whatever the function returns is discarded.
    private fun <Result> executeWrite(function: () -> Result): Unit = writeExecutor.execute { invokeSafely(function) }

    private fun <Result> invokeSafely(
        function: () -> Result,
    ) {
        // Only SQLiteException is caught, so any other exception still escapes, on the executor
        // thread for writes.
        try {
            function.invoke()
        } catch (e: SQLiteException) {
            logNonFatal(e)
        }
    }

    // Runs inside runInTransaction from clearAll, so a failure on any of the three tables rolls
    // back the others.
    private fun clearStorageEntries(storageName: String) {
        metaToggleDao.clear(storageName)
        userToggleValueDao.clear(storageName)
        appToggleValueDao.clear(storageName)
    }

    // Meta entries are left alone here; only values stored under this key are removed.
    private fun clearValueEntries(key: String, storageName: String) {
        userToggleValueDao.clear(key, storageName)
        appToggleValueDao.clear(key, storageName)
    }

    @TestOnly
    fun close() {
        database.close()
    }

    override fun clearAll(storageName: String) {
        executeWrite { database.runInTransaction { clearStorageEntries(storageName) } }
    }

    override fun insertAll(
        userValue: Boolean,
        records: Collection<Pair<String, String>>,
        storageName: String,
    ) {
        // No transaction wraps the loop, so if one insert throws, the earlier records stay stored
        // and the later ones are skipped.
        executeWrite { insertValuesToStore(records, userValue, storageName) }
    }

    override fun insertMeta(name: String, value: String, storageName: String) {
        executeWrite { metaToggleDao.insert(name, value, storageName) }
    }

    override fun insertValue(
        userValue: Boolean,
        name: String,
        value: String,
        storageName: String,
    ) {
        executeWrite { insertValueToStore(userValue, name, value, storageName) }
    }

    override fun readAll(userValue: Boolean, storageName: String): List<Pair<String, String>> {
        // For example, with userValue true, user rows named a and b come back as [(a, value of a),
        // (b, value of b)].
        return try {
            (if (userValue) userToggleValueDao else appToggleValueDao).readValues(storageName)
                .map { toggleValue -> toggleValue.name to toggleValue.value }
        } catch (e: SQLiteException) {
            logNonFatal(e)
            // This empty result looks exactly like a storage that has no rows.
            emptyList()
        }
    }

    override fun readMeta(name: String, storageName: String): String? {
        return try {
            metaToggleDao.readValue(name, storageName)
        } catch (e: SQLiteException) {
            logNonFatal(e)
            null
        }
    }

    override fun readValueFrom(
        userValue: Boolean,
        name: String,
        storageName: String,
    ): String? {
        return try {
            (if (userValue) userToggleValueDao else appToggleValueDao).readValue(name, storageName)
        } catch (e: SQLiteException) {
            logNonFatal(e)
            null
        }
    }

    override fun removeValue(userValue: Boolean, key: String, storageName: String) {
        executeWrite { removeValueFromStore(userValue, key, storageName) }
    }

    override fun removeValue(key: String, storageName: String) {
        // Unlike the userValue overload, this removes the key from both value tables atomically.
        executeWrite { database.runInTransaction { clearValueEntries(key, storageName) } }
    }

    private fun insertValueToStore(
        userValue: Boolean,
        name: String,
        value: String,
        storageName: String,
    ) {
        val dao = if (userValue) userToggleValueDao else appToggleValueDao
        dao.insert(name, value, storageName)
    }

    private fun insertValuesToStore(
        records: Collection<Pair<String, String>>,
        userValue: Boolean,
        storageName: String,
    ) {
        val dao = if (userValue) userToggleValueDao else appToggleValueDao
        // Destructures each Pair into its name and value, in the collection's iteration order.
        records.forEach { (name, value) ->
            dao.insert(name, value, storageName)
        }
    }

    private fun removeValueFromStore(
        userValue: Boolean,
        key: String,
        storageName: String,
    ) {
        val dao = if (userValue) userToggleValueDao else appToggleValueDao
        dao.clear(key, storageName)
    }
}
