// Stand-in for the maker's toggle SDK entry point (com.vk.toggle.FeatureManager): the app-wide toggle manager and its toggle types.
package com.vk.toggle

import com.vk.dto.common.id.UserId
import com.vk.toggle.internal.ToggleManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

object FeatureManager : ToggleManager("features") {

    interface FeatureType {
        val key: String
        fun hasFeatureEnabled(): Boolean = FeatureManager.isFeatureEnabled(this)
        fun observeFeatureEnabled(): Observable<Boolean> = FeatureManager.observeIsFeatureEnabled(this)
    }

    interface AnonymFeatureType {
        val key: String
        fun hasFeatureEnabled(): Boolean
    }

    interface FeatureSet {
        val keys: List<String>
    }

    interface AnonymFeatureSet {
        fun getKeys(): List<String>
    }

    open class Toggle(val key: String, val enable: Boolean = false, val value: String = "") {
        /** The value read as a JSON array of strings; null when it is not one. */
        fun toArguments(): List<String>? = try {
            val array = org.json.JSONArray(value)
            List(array.length()) { array.getString(it) }
        } catch (e: org.json.JSONException) {
            null
        }
    }

    data class SupportedToggles(val version: Int, val toggles: List<Toggle>)

    data class ServerResponse(val json: String)

    interface FeatureUpdateSource {
        fun getUpdates(features: SupportedToggles, userId: UserId?): Observable<SupportedToggles>
        fun reportFeatureUsed(type: FeatureType): Completable = Completable.complete()
        fun reportFeatureUsedList(types: List<FeatureType>): Completable = Completable.complete()
    }

    /** Toggles of anonymous (logged-out) users; none are received here, so each reads as off. */
    object AnonymToggleWrapper {
        private val toggles = HashMap<String, Toggle>()
        fun getFeature(type: AnonymFeatureType): Toggle? = toggles[type.key]
        fun hasFeatureEnabled(type: AnonymFeatureType): Boolean = toggles[type.key]?.enable ?: false
    }
}
