package ru.am.kutils.service

import io.reactivex.Completable
import io.reactivex.Scheduler
import java.util.TreeMap

/**
 * Runs, in version order, the migrations registered for the versions after the stored one up to the
 * current one, then stores the current version.
 */
class MigrationManager(
    private val versionHolder: VersionHolder,
    private val scheduler: Scheduler
) {

    interface VersionHolder {
        fun getCurrentVersion(): Int
        fun getOldVersion(): Int
        fun updateVersion(version: Int)
    }

    private val migrations = TreeMap<Int, Runnable>()

    @Synchronized
    fun set(version: Int, migration: Runnable) {
        migrations[version] = migration
    }

    fun migrate(): Completable = Completable.fromAction {
        val oldVersion = versionHolder.getOldVersion()
        val currentVersion = versionHolder.getCurrentVersion()
        if (oldVersion < currentVersion) {
            val toRun = synchronized(this) { migrations.subMap(oldVersion, false, currentVersion, true).values.toList() }
            toRun.forEach { it.run() }
        }
        if (oldVersion != currentVersion) {
            versionHolder.updateVersion(currentVersion)
        }
    }.subscribeOn(scheduler)
}
