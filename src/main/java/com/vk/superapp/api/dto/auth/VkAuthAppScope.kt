/*
 * Represents one app permission scope: a name, a title and an optional description. It is built
 * from a JSON object by parse, and written to or read back from a Serializer stream through
 * serializeTo and CREATOR, which must use the same field order.
 */
package com.vk.superapp.api.dto.auth

import com.vk.core.serialize.Serializer
import org.json.JSONObject

data class VkAuthAppScope(val name: String, val title: String, val description: String?) :
    Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeString(name)
        s.writeString(title)
        // The description may be null, and the reader reads this third string without asserting it
        // is non-null.
        s.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<VkAuthAppScope> {

            override fun newArray(size: Int): Array<VkAuthAppScope?> {
                return arrayOfNulls(size)
            }

            override fun createFromSerializer(s: Serializer): VkAuthAppScope {
                // The name and title are asserted non-null, so a stream holding null in either of
                // them throws here.
                val name = s.readString()!!
                val title = s.readString()!!
                val description = s.readString()
                return VkAuthAppScope(name, title, description)
            }
        }

        fun parse(json: JSONObject): VkAuthAppScope {
            // A blank description is treated as absent
            val description = json.optString("description")?.takeIf { it.isNotBlank() }

            // The name is required, and getString throws if it is missing. A missing title becomes
            // an empty string through optString.
            return VkAuthAppScope(
                name = json.getString("name"),
                title = json.optString("title"),
                description = description
            )
        }
    }
}
