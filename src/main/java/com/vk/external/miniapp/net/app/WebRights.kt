/*
 * Parcelable value for a named right with header, description and integer mask, built from JSON by
 * parse.
 */
package com.vk.external.miniapp.net.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class WebRights(
    val name: String = "",
    val header: String = "",
    val description: String = "",
    val mask: Int = 0
) : Parcelable {

    companion object {

        @JvmStatic
        fun parse(json: JSONObject): WebRights {
            return WebRights(
                name = json.getString("name"),
                header = json.getString("header"),
                description = json.getString("description"),
                mask = json.getInt("mask")
            )
        }

    }

}
