/*
 * Groups an application key with user identifier lists and string-list maps of app, device and
 * user details, all empty by default.
 */
package ru.pelraro.common.data.user

data class ClientInfoData(
    val applicationKey: String = "",
    val mrgsUserId: List<String> = emptyList(),
    val vkId: List<String> = emptyList(),
    val okId: List<String> = emptyList(),
    val appInfo: Map<String, List<String>> = emptyMap(),
    val deviceInfo: Map<String, List<String>> = emptyMap(),
    val userInfo: Map<String, List<String>> = emptyMap()

)
