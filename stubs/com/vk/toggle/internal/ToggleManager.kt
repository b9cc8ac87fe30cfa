// Stand-in for the maker's toggle SDK manager (com.vk.toggle.internal.ToggleManager): toggles kept in memory and in the given FeatureRepository, updated from the configured FeatureUpdateSource.
package com.vk.toggle.internal

import com.vk.toggle.FeatureManager
import com.vk.toggle.garbage.FeatureSet
import com.vk.toggle.internal.storage.FeatureRepository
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
    )

    data class FastStorageConfig(val cacheKeys: Set<String>, val executor: Executor)

    @Volatile
    protected var config: Config? = null
    private val toggles = ConcurrentHashMap<String, FeatureManager.Toggle>()
    private val events = FeaturePublishSubject()
    private var priorityStorage: PriorityFeatureStorage? = null
    @Volatile
    private var synced = false
    private var version = 0

    private val storageName: String get() = config?.storageName ?: defaultStorageName
    private val repository: FeatureRepository? get() = runCatching { config?.storageRepositoryProvider?.value }.getOrNull()

    open fun initFastStorage(config: FastStorageConfig) {}

    @Synchronized
    open fun init(config: Config) {
        this.config = config
        runCatching {
            repository?.readAll(false, storageName)?.forEach { (key, json) ->
                toggles[key] = ToggleToJson.fromJsonString(key, json)
            }
        }
    }

    fun getFeature(type: FeatureManager.FeatureType): FeatureManager.Toggle? =
        priorityStorage?.get(type.key) ?: toggles[type.key]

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
        val source = config?.updateSourceProvider?.invoke() ?: return
        val scheduler = config?.schedulerProvider?.value ?: Schedulers.io()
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
        val keys = runCatching { config?.featuresProvider?.value?.getSupportedFeatures() }.getOrNull().orEmpty()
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

    override fun canSync(): Boolean = config?.updateSourceProvider != null

    override fun onStorageNameChanged(storageName: String) {
        config = config?.copy(storageName = storageName)
        events.publishEvent(TogglesEvent.StorageNameChangedWithCachedValues)
    }
}
