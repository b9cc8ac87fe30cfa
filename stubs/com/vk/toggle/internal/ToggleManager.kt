// Stand-in for the maker's toggle SDK manager (com.vk.toggle.internal.ToggleManager): toggles kept in memory and in the given FeatureRepository, updated from the configured FeatureUpdateSource.
package com.vk.toggle.internal

import com.vk.toggle.FeatureManager
import com.vk.toggle.FeatureStorage
import com.vk.toggle.garbage.FeatureSet
import com.vk.toggle.internal.storage.FeatureRepository
import com.vk.toggle.internal.storage.StorageHelper
import com.vk.toggle.internal.storage.ToggleStorageHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

open class ToggleManager(private val defaultStorageName: String) : ToggleManagerInterface {

    data class Config(
        val shouldPreload: Boolean = false,
        val storageRepositoryProvider: Lazy<FeatureRepository>? = null,
        val featuresProvider: Lazy<FeatureSet>? = null,
        val updateSourceProvider: (() -> FeatureManager.FeatureUpdateSource)? = null,
        val schedulerProvider: Lazy<Scheduler> = lazy { Schedulers.io() },
        val storageName: String? = null
    ) {
        /** Gives the update source; fails when the config has none. */
        val featureSourceProvider: () -> FeatureManager.FeatureUpdateSource
            get() = { requireNotNull(updateSourceProvider) { "No feature update source in the config" }.invoke() }
    }

    data class FastStorageConfig(val cacheKeys: Set<String>, val executor: Executor)

    @Volatile
    private var currentConfig: Config? = null

    /** The config given to init; an empty one before that. */
    val config: Config get() = currentConfig ?: Config()
    private val toggles = ConcurrentHashMap<String, FeatureManager.Toggle>()
    private val events = FeaturePublishSubject()
    private var priorityStorage: PriorityFeatureStorage? = null
    @Volatile
    private var synced = false
    private var version = 0

    private val storageName: String get() = currentConfig?.storageName ?: defaultStorageName
    private val repository: FeatureRepository? get() = runCatching { currentConfig?.storageRepositoryProvider?.value }.getOrNull()

    open fun initFastStorage(config: FastStorageConfig) {}

    @Synchronized
    open fun init(config: Config) {
        this.currentConfig = config
        runCatching {
            repository?.readAll(false, storageName)?.forEach { (key, json) ->
                toggles[key] = ToggleToJson.fromJsonString(key, json)
            }
        }
    }

    fun getFeature(type: FeatureManager.FeatureType): FeatureManager.Toggle? =
        debugMemoryStorage[type.key] ?: priorityStorage?.get(type.key) ?: toggles[type.key]

    /** Toggles set by hand on a debug screen; they win over every other source. */
    val debugMemoryStorage: MutableMap<String, FeatureManager.Toggle> = ConcurrentHashMap()

    /** The kept toggles: server values, and the user's own values beside them. */
    internal val storage: FeatureStorage = ManagerStorage()

    /** The toggle keys this app supports, from the configured feature set. */
    val features: Features
        get() = Features(runCatching { currentConfig?.featuresProvider?.value?.getSupportedFeatures() }.getOrNull().orEmpty())

    class Features(val supportedFeatures: List<String>)

    /** The toggle of [key]; with [withUserValue] the user's own value wins over the server's. */
    fun getFeatureImpl(key: String, withUserValue: Boolean = false): FeatureManager.Toggle? =
        (if (withUserValue) storage.read(key, true) else null) ?: priorityStorage?.get(key) ?: toggles[key]

    fun isToggleUsed(key: String): Boolean = key in features.supportedFeatures

    fun hasFeatureEnabled(type: FeatureManager.FeatureType): Boolean = isFeatureEnabled(type)

    fun clearFeatures() {
        toggles.clear()
        synced = false
        runCatching { repository?.clearAll(storageName) }
        events.publishEvent(TogglesEvent.Cleared)
    }

    fun trySync() {
        if (canSync()) updateToggles()
    }

    override fun updateToggles() {
        val source = currentConfig?.updateSourceProvider?.invoke() ?: return
        val scheduler = currentConfig?.schedulerProvider?.value ?: Schedulers.io()
        source.getUpdates(supportedToggles(), null)
            .subscribeOn(scheduler)
            .subscribe({ sync(it) }, { })
    }

    override fun sync(response: FeatureManager.SupportedToggles) {
        version = response.version
        response.toggles.forEach { toggles[it.key] = it }
        runCatching {
            repository?.insertAll(false, response.toggles.map { it.key to ToggleToJson.toJsonObject(it).toString() }, storageName)
        }
        synced = true
        events.publishEvent(TogglesEvent.SyncCompleted)
    }

    override fun version(): Int = version

    override fun isFeatureEnabled(type: FeatureManager.FeatureType): Boolean = getFeature(type)?.enable ?: false

    override fun observeTogglesEvents(): Observable<TogglesEvent> = events.events

    override fun observeIsFeatureEnabled(type: FeatureManager.FeatureType): Observable<Boolean> =
        events.events.map { isFeatureEnabled(type) }.startWithItem(isFeatureEnabled(type)).distinctUntilChanged()

    override fun supportedToggles(): FeatureManager.SupportedToggles {
        val keys = runCatching { currentConfig?.featuresProvider?.value?.getSupportedFeatures() }.getOrNull().orEmpty()
        return FeatureManager.SupportedToggles(version, keys.map { toggles[it] ?: FeatureManager.Toggle(it) })
    }

    override fun reportFeatureUsed(type: FeatureManager.FeatureType) {}

    override fun reportFeatureUsedList(types: List<FeatureManager.FeatureType>) {}

    override fun initialSync(): Boolean = synced

    override fun isSynced(): Boolean = synced

    override fun changePriorityFeatureStorage(storage: PriorityFeatureStorage) {
        priorityStorage = storage
    }

    @Deprecated(message = "use observeTogglesEvents() instead", replaceWith = ReplaceWith("observeTogglesEvents()"))
    override fun subscribe(success: () -> Unit, error: (() -> Unit)?): Disposable =
        events.events.filter { it is TogglesEvent.SyncCompleted }.subscribe({ success() }, { error?.invoke() })

    override fun isInitialSyncRequired(): Boolean = !synced

    override fun canSync(): Boolean = currentConfig?.updateSourceProvider != null

    override fun onStorageNameChanged(storageName: String) {
        currentConfig = currentConfig?.copy(storageName = storageName)
        events.publishEvent(TogglesEvent.StorageNameChangedWithCachedValues)
    }

    private inner class ManagerStorage : FeatureStorage {
        private val userToggles = ConcurrentHashMap<String, FeatureManager.Toggle>()

        override val storageName: String get() = this@ToggleManager.storageName
        override val helper: StorageHelper = ToggleStorageHelper(this)
        override var hash: Long = 0L
        override var version: Int
            get() = this@ToggleManager.version
            set(value) {
                this@ToggleManager.version = value
            }

        private fun map(userValue: Boolean) = if (userValue) userToggles else toggles

        override fun contains(key: String, userValue: Boolean): Boolean = map(userValue).containsKey(key)

        override fun isEmpty(): Boolean = toggles.isEmpty() && userToggles.isEmpty()

        override fun read(key: String, userValue: Boolean): FeatureManager.Toggle? = map(userValue)[key]

        override fun readForEach(userValue: Boolean, action: (FeatureManager.Toggle) -> Unit) {
            map(userValue).values.forEach(action)
        }

        override fun remove(key: String, userValue: Boolean) {
            map(userValue).remove(key)
            runCatching { repository?.removeValue(userValue, key, storageName) }
        }

        override fun removeAll() {
            toggles.clear()
            userToggles.clear()
            runCatching { repository?.clearAll(storageName) }
        }

        override fun removeAll(key: String) {
            toggles.remove(key)
            userToggles.remove(key)
            runCatching { repository?.removeValue(key, storageName) }
        }

        override fun write(toggle: FeatureManager.Toggle, userValue: Boolean) {
            map(userValue)[toggle.key] = toggle
            runCatching { repository?.insertValue(userValue, toggle.key, ToggleToJson.toJsonObject(toggle).toString(), storageName) }
        }

        override fun writeAll(toggles: Collection<FeatureManager.Toggle>, userValue: Boolean) {
            toggles.forEach { write(it, userValue) }
        }
    }
}
