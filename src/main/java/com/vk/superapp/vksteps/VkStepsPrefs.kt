/*
 * Names of preference stores used by the steps feature, kept as compile-time constants.
 */
package com.vk.superapp.vksteps

public object VkStepsPrefs {

    public const val USER_STORE_PREF_NAME: String = "VkStepsUserStore"
    public const val DATASOURCE_PREF_NAME: String = "VkStepsDataSourceStore"

    public const val DATASTORE_PREF_NAME: String = "VkStepsStore"
}
