/*
 * Declares string key/value persistence for toggles, kept per storage name as separate user and
 * non-user sets plus meta entries. The companion object builds either a Room-backed or a
 * SharedPreferences-backed implementation. For the Room path, a marker file in filesDir decides
 * between SimpleToggleDataSource and FeatureDatabaseRepository. createSymptomFile and
 * removeSymptomFile set or clear that marker, and the choice is read again on the next createDb
 * call.
 */
package com.vk.toggle.internal.storage

import android.content.Context
import android.content.SharedPreferences
import com.vk.core.store.room.vkRoomDatabaseBuilder
import com.vk.log.L
import com.vk.toggle.internal.storage.database.FeatureDatabase
import com.vk.toggle.internal.storage.database.FeatureDatabaseRepository
import com.vk.toggle.internal.storage.database.MIGRATION_1_2
import com.vk.toggle.internal.storage.database.SimpleToggleDataSource
import java.io.File
import java.util.concurrent.Executor

interface FeatureRepository {
    fun clearAll(storageName: String)
    fun insertAll(
        userValue: Boolean,
        records: Collection<Pair<String, String>>,
        storageName: String
    )

    fun insertMeta(name: String, value: String, storageName: String)
    fun insertValue(userValue: Boolean, name: String, value: String, storageName: String)
    fun readAll(userValue: Boolean, storageName: String): List<Pair<String, String>>
    fun readMeta(name: String, storageName: String): String?
    fun readValueFrom(userValue: Boolean, name: String, storageName: String): String?
    fun removeValue(key: String, storageName: String)
    fun removeValue(userValue: Boolean, key: String, storageName: String)

    companion object {

        // This is a single database shared by the process, built through double-checked locking.
        // The name passed by the first caller is the one used to build it, and later calls with
        // another name get the same instance.
        @Volatile
        private var database: FeatureDatabase? = null

        private fun getOrCreateDatabase(context: Context, storageName: String): FeatureDatabase =
            database ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database. allowMainThreadQueries lets queries run on whichever
                // thread calls them.
                database ?: vkRoomDatabaseBuilder(
                    context,
                    FeatureDatabase::class.java,
                    storageName
                ).addMigrations(MIGRATION_1_2).allowMainThreadQueries().build()
                    .also { database = it }
            }

        // This is the default logger and drops the error.
        private fun ignoreError(it: Throwable) {}

        fun createDb(
            context: Context,
            // имя базы данных
            storageName: String = "features_storage",
            // источник исполнителя для записи в бд
            writeExecutorProvider: () -> Executor,
            // логирование некатастрофических ошибок
            logNonFatal: (Throwable) -> Unit = ::ignoreError
        ): FeatureRepository = if (try {
                // Any exception while checking the file counts as "absent", which selects
                // FeatureDatabaseRepository. writeExecutorProvider is only invoked in that branch.
                File(context.filesDir, "use_simple_datasource").exists()
            } catch (e: Exception) {
                false
            }
        ) SimpleToggleDataSource(getOrCreateDatabase(context, storageName), logNonFatal)
        else FeatureDatabaseRepository(
            getOrCreateDatabase(context, storageName),
            writeExecutorProvider(),
            logNonFatal
        )

        fun createPreferences(
            preferencesProvider: (storageName: String) -> SharedPreferences
        ): FeatureRepository =
            FeatureStoragePreferenceRepository(preferencesProvider)

        fun createSymptomFile(context: Context) {
            try {
                // createNewFile returns false without error when the marker already exists.
                // Failures are logged rather than thrown.
                File(context.filesDir, "use_simple_datasource").createNewFile()
            } catch (e: Exception) {
                L.e(e)
            }
        }

        fun removeSymptomFile(context: Context) {
            try {
                // delete returns false when there is no marker to remove.
                File(context.filesDir, "use_simple_datasource").delete()
            } catch (e: Exception) {
                L.e(e)
            }
        }
    }
}
