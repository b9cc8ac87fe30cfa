/*
 * Holds optional cluster text and background colors as strings, either of which may be null.
 */
package com.selmetec.youla.market.map.vk

class VkMapClusterSettings(
    val clusterTextColor: String?,
    val clusterBackgroundColor: String?,
)
