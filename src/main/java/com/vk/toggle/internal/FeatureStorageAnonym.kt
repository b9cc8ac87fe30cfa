/*
 * Reuses the base preference storage under two separate file names, and the companion property
 * lists those same two names.
 */
package com.vk.toggle.internal

class FeatureStorageAnonym : FeatureStorageImpl() {

    override val appsPrefFileName = "toggles_anonym"
    override val userPrefFileName = "toggles_user_anonym"

    companion object {
        val anonymTogglePrefNamesList: List<String>
            get() = listOf(
                "toggles_anonym",
                "toggles_user_anonym"
            )
    }
}
