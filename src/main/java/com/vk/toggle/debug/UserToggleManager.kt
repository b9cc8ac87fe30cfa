/*
 * Lets a debug screen override feature toggles locally and temporarily adopt another user's toggle
 * values on top of a ToggleManager. Overrides go to the storage's local side and are mirrored into
 * debugMemoryStorage, and save keeps an override only while it differs from the remote value.
 * loadAnotherUserToggles snapshots the supported toggles, fetches the other user's values, records
 * that user's id and the local user's own overrides in a separate preferences file, then writes
 * the differing values as overrides. resetAnotherUserToggles drops differing overrides and
 * restores the recorded ones, so it relies on metadata written by a prior load.
 */
package com.vk.toggle.debug

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.vk.core.extensions.clear
import com.vk.core.extensions.set
import com.vk.core.preference.Preference
import com.vk.dto.common.id.UserId
import com.vk.toggle.FeatureManager.FeatureType
import com.vk.toggle.FeatureManager.FeatureUpdateSource
import com.vk.toggle.FeatureManager.SupportedToggles
import com.vk.toggle.FeatureManager.Toggle
import com.vk.toggle.internal.ToggleManager
import com.vk.toggle.internal.ToggleToJson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

open class UserToggleManager(featureManager: ToggleManager) {
    private val toggleManager: ToggleManager = featureManager

    fun canSync(): Boolean {
        return toggleManager.canSync()
    }

    @VisibleForTesting
    fun enableLocal(toggle: FeatureType) {
        save(Toggle(toggle.key, true))
    }

    fun getAnotherUserId(): UserId? {
        return with(metaPreferences) {
            // A missing entry reads as 0, so an absent or non-positive stored id yields null.
            val id = getLong(PREFERENCE_ANOTHER_USER_ID, 0)
            if (id > 0) UserId(id) else null
        }
    }

    @Synchronized
    fun getDebugUserToggles(): ArrayList<Toggle> {
        val toggles = ArrayList<Toggle>()
        // Each found toggle is wrapped in UserToggle, so passing it back to save goes through the
        // compare-with-remote branch.
        toggleManager.features.supportedFeatures.forEach { key ->
            toggleManager.getFeatureImpl(key, true)?.let { toggles.add(UserToggle(it)) }
        }
        toggles.sortBy { it.key }
        return toggles
    }

    val featureManager: ToggleManager
        get() = toggleManager

    fun loadAnotherUserToggles(userId: UserId): Completable {
        return Single.fromCallable { copySupportedToggles() }
            .flatMap { toggles -> applyAnotherUserToggles(userId, toggles) }
            .ignoreElement()
    }

    fun resetAnotherUserToggles(): Completable {
        return Completable.fromAction { clearAnotherUserToggles() }
    }

    /**
     * Saves a [UserToggle] only if it differs from the remote value, otherwise removes the local override.
     *
     * @param toggle Toggle to save; other toggles are saved through the storage helper as is.
     */
    fun save(toggle: Toggle): Boolean {
        if (toggle is UserToggle) {
            // Without a remote value there is nothing to compare against, so nothing is written or
            // removed.
            val remoteToggle = toggleManager.storage.read(toggle.key) ?: return false
            when {
                isChangedByUser(remoteToggle, toggle) -> {
                    toggleManager.storage.helper.save(toggle, true)
                    toggleManager.debugMemoryStorage[toggle.key] = toggle
                }
                else -> {
                    toggleManager.storage.remove(toggle.key, true)
                    toggleManager.debugMemoryStorage.remove(toggle.key)
                }
            }
            // The result reports whether the key is in use, not whether anything was written.
            return toggleManager.isToggleUsed(toggle.key)
        } else {
            return toggleManager.storage.helper.save(toggle)
        }
    }

    private fun getChangedToggles(supportedToggles: SupportedToggles): List<Toggle> {
        return supportedToggles.toggles
                .filter { isChangedByUser(it.key) }
                .mapNotNull { toggleManager.getFeatureImpl(it.key) }
    }

    private fun getFeatureImpls(supportedToggles: SupportedToggles): List<Toggle> {
        return supportedToggles.toggles.mapNotNull { toggleManager.getFeatureImpl(it.key) }
    }

    private fun copySupportedToggles(): SupportedToggles {
        return toggleManager.supportedToggles().copy(0)
    }

    fun isChangedByUser(toggle: Toggle?, userToggle: Toggle?): Boolean {
        if (userToggle == null) return false
        if (toggle == null) return true
        // Null values count as empty, so enable true with value null against enable true with ""
        // is unchanged, while enable true against false is changed.
        return toggle.enable != userToggle.enable || toggle.value ?: "" != userToggle.value ?: ""
    }

    fun isChangedByUser(key: String): Boolean {
        try {
            val (remote, local) = getRemoteAndLocalToggle(key)
            // A key missing on either the remote or the local side counts as unchanged.
            remote ?: return false
            local ?: return false
            return isChangedByUser(remote, local)
        } catch (ex: Exception) {
            // Any storage failure counts as "not changed".
            return false
        }
    }

    private val featureUpdateSource: FeatureUpdateSource by lazy { toggleManager.config.featureSourceProvider() }

    private val metaPreferences: SharedPreferences by lazy {
        Preference.getByName(PREFERENCES_ANOTHER_USER_TOGGLES_META)
    }

    fun getRemoteAndLocalToggle(key: String): Pair<Toggle?, Toggle?> {
        val remote = toggleManager.storage.read(key)
        val local = toggleManager.storage.read(key, true)
        return remote to local
    }

    private fun applyAnotherUserToggles(
        anotherUserId: UserId,
        supportedToggles: SupportedToggles
    ): Single<Unit> {
        // Built lazily inside fromCallable, so the local user's changed toggles are read only when
        // the chain runs, before storeAnotherUserToggles overwrites anything.
        val changedTogglesSingle = Single.fromCallable { getChangedToggles(supportedToggles) }
        val featureImplsSingle = Single.fromCallable { getFeatureImpls(supportedToggles) }
        val updatesSingle =
            (featureUpdateSource.getUpdates(supportedToggles, anotherUserId)).firstOrError()
        val storeFunction =
            { changedToggles: List<Toggle>, featureImpls: List<Toggle>, toggles: SupportedToggles ->
                storeAnotherUserToggles(anotherUserId, changedToggles, featureImpls, toggles)
            }
        // The store runs only after all three sources succeed, so a failed fetch leaves local
        // storage and metadata untouched.
        return Single.zip(
            changedTogglesSingle,
            featureImplsSingle,
            updatesSingle,
            storeFunction
        )
    }

    private fun storeAnotherUserToggles(
        id: UserId,
        changedToggles: List<Toggle>,
        featureImpls: List<Toggle>,
        toggles: SupportedToggles
    ) {
        // Clearing first drops any snapshot from an earlier load, so the file always describes the
        // latest one.
        with(metaPreferences) {
            // Reset the metadata, then remember the local user's changed toggles.
            clear()

            set(PREFERENCE_ANOTHER_USER_ID, id.value)
            val keys = changedToggles.map { it.key }.toSet()
            set("cached_local_toggles_keys", keys)
            // Each changed toggle is kept as JSON under a per-key name, which
            // clearAnotherUserToggles reads back with fromJsonString.
            changedToggles.forEach { set("cached_local_toggle_value_${it.key}", ToggleToJson.toJsonObject(it).toString()) }

            // Apply the other user's toggles where they differ from the current ones.
            featureImpls.forEach { featureImplement ->
                val remoteToggle = toggles.toggles.find { it.key == featureImplement.key }
                // A toggle absent from the fetched set becomes a UserToggle built from just its
                // key, so it may still differ from the current value and be written.
                val userToggle = remoteToggle?.let { UserToggle(it) } ?: UserToggle(Toggle(featureImplement.key))
                // Toggles equal to the current value are skipped, leaving no redundant override
                // behind.
                if (isChangedByUser(featureImplement, userToggle)) {
                    toggleManager.storage.helper.save(userToggle, true)
                    toggleManager.debugMemoryStorage[userToggle.key] = userToggle
                }
            }
        }
    }

    private fun clearAnotherUserToggles() {
        // Clean all entries for another user and recover local ones.
        toggleManager.supportedToggles().toggles.forEach { supportedToggle ->
            if (isChangedByUser(supportedToggle.key)) {
                // Removing the local entry lets the remote value apply again.
                toggleManager.storage.remove(supportedToggle.key, true)
                toggleManager.debugMemoryStorage.remove(supportedToggle.key)
            }
        }
        // Without a prior load the key set is empty and only the removals above take effect.
        val keys = metaPreferences.getStringSet("cached_local_toggles_keys", emptySet()) ?: emptySet()
        val toggles = keys.mapNotNull { key ->
            metaPreferences.getString("cached_local_toggle_value_$key", null)?.let {
                ToggleToJson.fromJsonString(key, it)
            }
        }
        toggles.forEach {
            toggleManager.storage.helper.save(it, true)
            toggleManager.debugMemoryStorage[it.key] = it
        }
        // Clearing also removes the stored id, so getAnotherUserId returns null afterwards.
        metaPreferences.clear()
    }

    companion object {
        private const val PREFERENCE_ANOTHER_USER_ID = "another_user_id"
        private const val PREFERENCES_ANOTHER_USER_TOGGLES_META = "another_user_toggles_meta"
    }
}
