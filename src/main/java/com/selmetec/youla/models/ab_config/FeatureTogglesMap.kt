/*
 * Boolean feature toggles read by Gson from the A/B config JSON, keyed by their serialized names.
 */
package com.selmetec.youla.models.ab_config

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-arg constructor and absent keys stay false.
 */
data class FeatureTogglesMap(
        /**
         * Включены ли обновления через superappkit.
         */
        @SerializedName("android_superappkit_updates_on")
        val superappkitUpdatesOn: Boolean = false,
        /**
         * А/Б эксперимент Самоудаление
         */
        @SerializedName("account_delete_enabled")
        val accountDeleteEnabled: Boolean = false
)
