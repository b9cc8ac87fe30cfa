package com.vk.toggle.internal

import androidx.annotation.MainThread
import com.vk.toggle.FeatureManager
import com.vk.toggle.internal.PriorityFeatureStorage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * observeIsReady treats a SyncCompleted event, or isSynced() returning true, as ready; any other
 * event emits false.
 */
interface ToggleManagerInterface {

    /** update toggles **/
    fun updateToggles()

    fun sync(response: FeatureManager.SupportedToggles)

    /** version of [ToggleManagerInterface] **/
    fun version(): Int

    /** check feature state **/
    fun isFeatureEnabled(type: FeatureManager.FeatureType): Boolean

    /** stream of toggle events **/
    fun observeTogglesEvents(): Observable<TogglesEvent>

    /** observe feature state **/
    fun observeIsFeatureEnabled(type: FeatureManager.FeatureType): Observable<Boolean>

    fun supportedToggles(): FeatureManager.SupportedToggles

    /**
     * inform about usage of feature
     */
    @MainThread
    fun reportFeatureUsed(type: FeatureManager.FeatureType)

    /**
     * inform about usage of list of features
     */
    @MainThread
    fun reportFeatureUsedList(types: List<FeatureManager.FeatureType>)

    /**
     * @see [FeatureManager.initialSync]
     */
    fun initialSync(): Boolean

    /**
     * @see [FeatureManager.isSynced]
     */
    fun isSynced(): Boolean

    /**
     * @see [FeatureManager.changePriorityFeatureStorage]
     */
    fun changePriorityFeatureStorage(storage: PriorityFeatureStorage)

    /**
     * Kept only for old callers; the events stream carries the same notifications.
     */
    @Deprecated(message = "use observeTogglesEvents() instead", replaceWith = ReplaceWith("observeTogglesEvents()"))
    fun subscribe(success: () -> Unit, error: (() -> Unit)? = null): Disposable

    fun isInitialSyncRequired(): Boolean

    fun canSync(): Boolean

    fun onStorageNameChanged(storageName: String)
}
