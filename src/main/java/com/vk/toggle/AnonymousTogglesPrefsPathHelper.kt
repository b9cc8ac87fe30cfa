/*
 * Builds SharedPreferences storage names for anonymous toggles and their metadata by joining fixed
 * strings onto a given name.
 */
package com.vk.toggle

internal class AnonymousTogglesPrefsPathHelper {
    companion object {
        private const val PREF_LIST_SUF = "toggles_"

        private const val PREF_LIST_META_SUF = "toggles_meta_"
        private const val PREF_COMMON_SUF = "common"
        private const val PREF_USER_SUF = "user"
    }

    /**
     * For example, storageName "main" gives "toggles_main_user" when userValue is true and
     * "toggles_main_common" when it is false.
     */
    fun getAnonymousTogglePrefsStorageName(storageName: String, userValue: Boolean): String {
        return PREF_LIST_SUF + storageName + "_" + if (userValue) PREF_USER_SUF else PREF_COMMON_SUF
    }

    /**
     * For example, metaStorageName "x" gives "toggles_meta_x".
     */
    fun getMetaStorageName(metaStorageName: String): String {
        return PREF_LIST_META_SUF + metaStorageName
    }

}
