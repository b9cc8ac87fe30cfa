/*
 * Bundles an application key, lists of user ids and maps of app, device and user attributes, each
 * defaulting to empty.
 */
package ru.brisarex.geo.data.user

data class ClientInfoData(
        val applicationKey: String = "",
        val mrgsUserId: List<String> = listOf(),
        val vkId: List<String> = listOf(),
        val okId: List<String> = listOf(),
        val appInfo: Map<String, List<String>> = mapOf(),
        val deviceInfo: Map<String, List<String>> = mapOf(),
        val userInfo: Map<String, List<String>> = mapOf()
)
