/*
 * Chooses which feature-toggle set to publish after a server update, falling back to a stored
 * stable set when the crash detector reports repeated crashes. getUpdates zips the server set with
 * two sets read on subscription: the stable set, and a copy of the main storage written into the
 * last-used storage. selectStorage then picks one of the three sets. Its choice depends on
 * settings that persist across launches (start version, last remote version, dangerous versions,
 * fallback flag, new-app-version flag) and on the crash detector, and it updates them as a side
 * effect, so each call both decides and records state for the next launch.
 */
package com.vk.toggle.disabler

import android.annotation.SuppressLint
import com.vk.log.L
import com.vk.toggle.FeatureManager.FeatureUpdateSource
import com.vk.toggle.FeatureManager.SupportedToggles
import com.vk.toggle.internal.storage.FeatureRepository
import com.vk.toggle.internal.storage.FeatureStorageImpl
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

/**
 * Данный класс позволяет динамически управлять набором фичей.
 *
 * Если во время выполнения произошёл крэш, то мы можем отключить некоторые фичи.
 * Отключение происходит, если детектор крэшей достиг максимального количества крэшей.
 *
 * Для этого хранятся три набора: пришедший с сервера, использованный последним запуском
 * (предпоследний) и стабильный (fallback). По версии набора определяется,
 * какой из них вернуть, а версии, при которых были крэши, помечаются как опасные.
 */
@SuppressLint("ApplySharedPref")
class AutoFeatureDisablingSource(
    storageName: String,
    private val upstreamSource: FeatureUpdateSource,
    private val crashDetector: AutoFeatureDisablingDetector,
    private val toggleSettings: AutoFeatureDisablingSettings,
    private val disablingReporter: AutoFeatureDisablingReporter?,
    storageDbProvider: Lazy<FeatureRepository>
) : FeatureUpdateSource {

    companion object {
        const val LOG_TAG = "TOGGLE_DISABLER"
    }

    /**
     * Holds the set stored under the given name; here it is only read, and copied into
     * lastUsedStorage on each subscription.
     */
    private val mainStorage = FeatureStorageImpl(
        storageName,
        storageDbProvider
    )
    /**
     * Copy of mainStorage taken at subscription time; it serves as the penultimate set and is
     * cleared by reset.
     */
    private val lastUsedStorage = FeatureStorageImpl(
        "last_used_$storageName",
        storageDbProvider
    )
    /**
     * Fallback set returned when a crash is blamed on the server version; it is written only by
     * updateStableStorage, which refuses dangerous versions.
     */
    private val stableStorage = FeatureStorageImpl(
        "stable_$storageName",
        storageDbProvider
    )

    /**
     * Both local sources come from fromCallable and emit one item each, so zip combines only the
     * first upstream emission and then completes; both reads, including the copy into
     * lastUsedStorage, run again on every subscription.
     */
    override fun getUpdates(features: SupportedToggles): Observable<SupportedToggles> {
        return Observable.zip(
            upstreamSource.getUpdates(features)
                .map(SupportedToggles::toMemoryStorage),
            observeStable(),
            observeLastUsed(),
            ::combineStorages
        )
            .map(::selectServerStorage)
            .map(MemoryFeatureStorage::toSupportedToggles)
    }

    /**
     * Clears the crash counters and the two derived sets; mainStorage and the persisted settings
     * are left as they are.
     */
    override fun reset() {
        crashDetector.reset()

        lastUsedStorage.removeAll()
        stableStorage.removeAll()
    }

    private fun observeLastUsed(): Observable<MemoryFeatureStorage> {
        // Reading has a side effect: lastUsedStorage is rewritten from mainStorage each time this
        // is called.
        return Observable.fromCallable(::readLastUsedStorage)
    }

    private fun observeStable(): Observable<MemoryFeatureStorage> {
        return Observable.fromCallable(::readStableStorage)
    }

    private fun selectServerStorage(storageTriple: StorageTriple): MemoryFeatureStorage {
        L.d(
            LOG_TAG,
            "Server features set has ${storageTriple.serverStorage.features.size} " +
                "items and ${storageTriple.serverStorage.version} version."
        )

        return selectStorage(storageTriple)
    }

    private fun selectStorage(storageTriple: StorageTriple): MemoryFeatureStorage {
        val serverStorage = storageTriple.serverStorage
        // Starts as the stable set; every branch that does not keep the fallback replaces it with
        // the server set.
        var finalStorage = storageTriple.fallbackStorage
        val penultimateStorage = storageTriple.penultimateStorage

        // First-run bootstrap: with no start version recorded, the server version becomes both the
        // start and the last remote version, so the check below matches and the server set is
        // used. Example: start 0 and server 12 set both values to 12, and applyServerVersion may
        // seed the stable set.
        if (toggleSettings.startToggleVersion <= 0 && serverStorage.version > 0) {
            L.d(
                LOG_TAG,
                "startToggleVersion is less or equals 0 - [${toggleSettings.startToggleVersion}], " +
                    "try to apply server version to it - [${serverStorage.version}]."
            )
            toggleSettings.startToggleVersion = serverStorage.version
            toggleSettings.lastRemoteVersion = serverStorage.version
            applyServerVersion(
                penultimateStorage = penultimateStorage,
                serverStorage = serverStorage
            )
        }

        if (toggleSettings.startToggleVersion == serverStorage.version) {
            L.d(
                LOG_TAG,
                "startToggleVersion ${toggleSettings.startToggleVersion} equals" +
                    " to storage.server.version ${serverStorage.version}, ignore checks and" +
                    " use server toggles"
            )
            // Crashes on the start version still mark the previous remote version as dangerous,
            // but the server set is used regardless.
            if (crashDetector.hasMaxCrashCount()) {
                toggleSettings.addDangerousVersion(toggleSettings.lastRemoteVersion)
            }
            finalStorage = serverStorage
        } else {
            if (crashDetector.hasCrash()) {
                // Switches to the fallback only when the crashing version is still the one being
                // served, the crash limit is reached and the stable set is not itself dangerous.
                // Example: last remote 7, server 7, max crashes, stable version 4 not dangerous:
                // stable 4 is returned and 7 becomes dangerous.
                if (toggleSettings.lastRemoteVersion == serverStorage.version
                        && crashDetector.hasMaxCrashCount()
                        && !toggleSettings.isDangerous(finalStorage.version)) {
                    L.d(
                        LOG_TAG,
                        "We have crash; trying to disable toggles; " +
                            "has reporter = ${disablingReporter != null}"
                    )
                    // The reported diff holds features present in the penultimate set but absent
                    // or different in the stable set, which are the features the fallback turns
                    // off.
                    disablingReporter?.apply {
                        L.d(LOG_TAG, "calculating diff")
                        val diffMap = finalStorage.computeDiff(penultimateStorage)
                        featuresDisabled(diffMap)
                    }
                    toggleSettings.isFallback = true
                    toggleSettings.addDangerousVersion(toggleSettings.lastRemoteVersion)
                } else {
                    if (toggleSettings.isDangerous(finalStorage.version)) {
                        L.d(
                            LOG_TAG,
                            "Fallback has dangerous version - ${finalStorage.version}"
                        )
                    }
                    L.d(
                        LOG_TAG,
                        "We have crash, but maybe server version will fix it. " +
                            "Versions: [penultimate: ${penultimateStorage.version}] " +
                            "[server: ${serverStorage.version}]. Have reached crash - " +
                            crashDetector.hasMaxCrashCount()
                    )
                    // Crash below the limit, or the server version changed, or the fallback is
                    // dangerous: the server set is still used, but once the crash limit is reached
                    // the previous version is marked dangerous.
                    if (crashDetector.hasMaxCrashCount()) {
                        toggleSettings.isFallback = true
                        toggleSettings.addDangerousVersion(toggleSettings.lastRemoteVersion)
                    }
                    finalStorage = serverStorage
                }
            } else {
                L.d(
                    LOG_TAG,
                    "There is no crash last time; " +
                        "engine = ${toggleSettings.isFallback}; " +
                        "server = ${serverStorage.version} " +
                        "penultimate = ${penultimateStorage.version}"
                )
                // On a crash-free launch after a fallback, the stable set is kept as long as the
                // server still sends a dangerous version and the stable set is not dangerous; the
                // crash detector is not reset on this path.
                if (toggleSettings.isFallback
                        && toggleSettings.isDangerous(serverStorage.version)
                        && !toggleSettings.isDangerous(finalStorage.version)) {
                    L.d(
                        LOG_TAG,
                        "Server version may contain dangerous toggle; return stable"
                    )
                } else {
                    // A new, non-dangerous server version: the set used last launch ran without
                    // crashes, so it is promoted to the stable set before switching to the server
                    // set.
                    if (toggleSettings.lastRemoteVersion != serverStorage.version &&
                            !toggleSettings.isDangerous(serverStorage.version)) {
                        L.d(LOG_TAG, "Updating stable storage with penultimate; applying server version")
                        updateStableStorage(penultimateStorage)
                        crashDetector.reset()
                        toggleSettings.isFallback = false
                    } else {
                        L.d(LOG_TAG, "Trying to apply server version")
                        // Same or dangerous server version: here the stable set can be refreshed
                        // only once per new app version.
                        applyServerVersion(
                            penultimateStorage = penultimateStorage,
                            serverStorage = serverStorage
                        )
                        crashDetector.reset()
                        toggleSettings.isFallback = false
                    }
                    finalStorage = serverStorage
                }
            }
        }
        // Recorded on every path, so the next launch compares against this server version.
        toggleSettings.lastRemoteVersion = serverStorage.version
        L.d(LOG_TAG, "Set new last remote version = ${serverStorage.version}")
        return finalStorage
    }

    private fun readStableStorage(): MemoryFeatureStorage {
        L.d(LOG_TAG, "Reading fallback storage")
        val memories = HashMap<String, JSONObject>()
        stableStorage.readForEach { entry ->
            memories[entry.key] = JSONObject(entry.value)
        }
        L.d(
            LOG_TAG,
            "Fallback storage size = ${memories.size}, version = ${stableStorage.version}"
        )
        return MemoryFeatureStorage(
            version = stableStorage.version,
            features = memories
        )
    }

    private fun readLastUsedStorage(): MemoryFeatureStorage {
        val memories = HashMap<String, JSONObject>()
        // Cleared first so that keys removed from mainStorage do not survive in the copy.
        lastUsedStorage.removeAll()
        mainStorage.readForEach { entry ->
            lastUsedStorage.write(entry.key, entry.value)
            memories[entry.key] = JSONObject(entry.value)
        }
        // Hash and version are copied as well, so the copy's metadata matches its entries.
        lastUsedStorage.hash = mainStorage.hash
        lastUsedStorage.version = mainStorage.version
        L.d(
            LOG_TAG,
            "Penultimate storage size = ${memories.size}, version = ${lastUsedStorage.version}"
        )
        return MemoryFeatureStorage(
            version = lastUsedStorage.version,
            features = memories
        )
    }

    private fun applyServerVersion(
        penultimateStorage: MemoryFeatureStorage,
        serverStorage: MemoryFeatureStorage
    ) {
        // Runs at most once per new app version: the flag is cleared before the dangerous check,
        // so a dangerous server version also uses up this one chance.
        if (!toggleSettings.isNewAppVersion) {
            L.d(LOG_TAG, "App version is old")
            return
        }
        toggleSettings.isNewAppVersion = false
        if (toggleSettings.dangerousVersions.contains(serverStorage.version)) {
            L.d(LOG_TAG, "Fallback will not be updated;")
            return
        }
        // Merges into the penultimate map itself, with server entries overriding equal keys; the
        // caller does not use the penultimate set afterwards.
        val memory = penultimateStorage.features
        memory.putAll(serverStorage.features)
        updateStableStorage(
            MemoryFeatureStorage(
                version = serverStorage.version,
                features = memory
            )
        )
    }

    private fun updateStableStorage(storage: MemoryFeatureStorage) {
        val dangerousVersions = toggleSettings.dangerousVersions
        // The guard is repeated here because the no-crash branch calls this directly, without
        // applyServerVersion's check.
        if (storage.version in dangerousVersions) {
            L.d(LOG_TAG, "Fallback will not be updated;")
            return
        }
        L.d(
            LOG_TAG,
            "Fallback will be updated; ${storage.version} not in dangerous [$dangerousVersions]"
        )
        stableStorage.apply {
            removeAll()

            // Hash of the key array in HashMap iteration order, so it depends only on the keys,
            // not on the values.
            hash = storage.features.keys.toTypedArray().contentHashCode()
            version = storage.version
            storage.features.forEach { (key, value) ->
                write(key, value.toString())
            }
        }
    }

    private fun MemoryFeatureStorage.computeDiff(
        newStorage: MemoryFeatureStorage
    ): HashMap<String, JSONObject> {
        val diff = HashMap<String, JSONObject>()
        val newKeys = newStorage.features.keys
        val oldKeys = this.features.keys
        // With an empty stable set the diff is empty, even if the penultimate set has entries.
        // Example: old {a:1,b:2} and new {b:3,c:4} give {b:3,c:4}; keys found only in old are
        // never reported.
        if (oldKeys.isEmpty()) {
            L.d(LOG_TAG, "diff is empty")
            return diff
        }
        // принимаем во внимание новые элементы
        newKeys.subtract(oldKeys).forEach {
            diff[it] = newStorage.features.getValue(it)
        }
        // интересуют только элементы, у которых отличалось значение
        // добавляем в diff тоглики, значения которых изменилось
        newKeys.intersect(oldKeys).forEach {
            val oldValue = features.getValue(it)
            val newValue = newStorage.features.getValue(it)
            if (oldValue.toString() != newValue.toString()) {
                diff[it] = newValue
            }
        }
        L.d(LOG_TAG, "diff size = ${diff.size}")
        return diff
    }

    private class StorageTriple(
        val fallbackStorage: MemoryFeatureStorage,
        val penultimateStorage: MemoryFeatureStorage,
        val serverStorage: MemoryFeatureStorage
    )

    /**
     * Rearranges zip's argument order (server, stable, last-used) into the triple's fields.
     */
    private fun combineStorages(
        serverStorage: MemoryFeatureStorage,
        fallbackStorage: MemoryFeatureStorage,
        penultimateStorage: MemoryFeatureStorage
    ) = StorageTriple(fallbackStorage, penultimateStorage, serverStorage)

}

/**
 * Toggles with duplicate keys collapse to the last one, as in MemoryFeatureStorage.from.
 */
private fun SupportedToggles.toMemoryStorage() =
    MemoryFeatureStorage.from(version, toggles)

private fun MemoryFeatureStorage.toSupportedToggles(): SupportedToggles {
    L.d(
        AutoFeatureDisablingSource.LOG_TAG,
        "Final features set has ${features.size} items and $version version."
    )
    // Toggle order follows HashMap iteration, not the upstream order.
    return SupportedToggles(
        version = version,
        toggles = toList()
    )
}
