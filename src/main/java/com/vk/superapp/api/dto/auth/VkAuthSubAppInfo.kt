/*
 * Parses sub-app info from JSON. The underlay flag and name are required, and the icon is built
 * from five square size variants. The optional "items" and "scopes" arrays are parsed one element
 * at a time through their own parse methods. A missing array becomes an empty list.
 */
package com.vk.superapp.api.dto.auth

import com.vk.external.miniapp.net.app.WebImage
import com.vk.external.miniapp.net.app.WebImageSize
import com.vk.external.miniapp.net.app.WebPhoto
import org.json.JSONObject

data class VkAuthSubAppInfo(
    val showUnderlay: Boolean,
    val name: String,
    var icon: WebPhoto,
    val items: List<VkAuthSubAppInfoItem>,
    val scopes: List<VkAuthAppScope>
) {
    companion object {

        /**
         * Each value serves as both the width and the height of one icon variant.
         */
        private val iconSizes = intArrayOf(75, 139, 150, 278, 576)

        fun parse(json: JSONObject): VkAuthSubAppInfo {

            // Square icon of each size, read from "icon_<size>"
            val photo = json.run {
                // A missing key still produces an entry, so the list always holds five sizes.
                val sizes = iconSizes.map { WebImageSize(optString("icon_$it"), it, it) }
                return@run WebPhoto(WebImage(sizes))
            }
            return VkAuthSubAppInfo(
                showUnderlay = json.getBoolean("show_underlay"),
                name = json.getString("name"),
                icon = photo,
                items = json.optJSONArray("items")?.let { array ->
                    val list = ArrayList<VkAuthSubAppInfoItem>(array.length())
                    for (index in 0 until array.length()) {
                        // Elements that are not objects are skipped, so the list may be shorter
                        // than the array.
                        array.optJSONObject(index)?.let { list.add(VkAuthSubAppInfoItem.parse(it)) }
                    }
                    list
                }.orEmpty(),
                scopes = json.optJSONArray("scopes")?.let { array ->
                    val list = ArrayList<VkAuthAppScope>(array.length())
                    for (index in 0 until array.length()) {
                        array.optJSONObject(index)?.let { list.add(VkAuthAppScope.parse(it)) }
                    }
                    list
                }.orEmpty()
            )
        }
    }
}
