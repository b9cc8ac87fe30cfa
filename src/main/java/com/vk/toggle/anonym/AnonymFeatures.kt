/*
 * Declares the anonymous feature toggles, each with a server key and a fallback value, and exposes
 * their keys for FeatureManager. Values and enabled state come from
 * FeatureManager.AnonymToggleWrapper, with the declared default used when the server has none.
 */
package com.vk.toggle.anonym

import com.vk.toggle.FeatureManager

object AnonymFeatures : FeatureManager.AnonymFeatureSet {
    enum class Type(
        override val key: String,
        /**
         * Дефолтное значение фичи если нет значения от сервера
         */
        private val defaultValue: String
    ) : FeatureManager.AnonymFeatureType {

        TEST("test_lila_vkauth_test", ""),

        FEATURE_TEST_ANONYM_TOGGLE("test_anonym_dynamic_toggle", "");

        /**
         * Значение фичи, либо [defaultValue], если значения нет
         */
        val featureValue: String
            get() = FeatureManager.AnonymToggleWrapper.getFeature(this)?.value ?: defaultValue

        override fun hasFeatureEnabled(): Boolean {
            val featureValue = FeatureManager.AnonymToggleWrapper.getFeature(this)?.value

            // A null or empty server value with a non-empty default lets the default decide, and
            // only the exact string "enabled" counts as on. The featureValue getter, by contrast,
            // falls back only on null. Both entries have empty defaults, so every call goes to the
            // wrapper.
            if (featureValue.isNullOrEmpty() && defaultValue.isNotEmpty()) {
                return defaultValue == "enabled"
            }

            return FeatureManager.AnonymToggleWrapper.hasFeatureEnabled(this)
        }

    }

    /**
     * Built once when the object initializes and lists every Type key in declaration order.
     */
    private val typeKeys = Type.values().map { it.key }

    override fun getKeys(): List<String> {
        return typeKeys
    }
}
