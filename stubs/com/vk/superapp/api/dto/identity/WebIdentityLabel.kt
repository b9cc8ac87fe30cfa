// Stand-in for the maker's SuperApp SDK label of a saved contact card (com.vk.superapp.api.dto.identity.WebIdentityLabel), from its callers.
// A label with id 0 is the user's own (custom) label, sent by name.
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer
import org.json.JSONObject

data class WebIdentityLabel(val id: Int, val name: String) : Serializer.StreamParcelableAdapter() {

    constructor(json: JSONObject) : this(json.optInt("id"), json.optString("name"))

    constructor(s: Serializer) : this(s.readInt(), s.readString().orEmpty())

    val isCustom: Boolean get() = id == 0

    override fun serializeTo(s: Serializer) {
        s.writeInt(id)
        s.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityLabel> = object : Serializer.Creator<WebIdentityLabel> {
            override fun createFromSerializer(s: Serializer): WebIdentityLabel = WebIdentityLabel(s)
            override fun newArray(size: Int): Array<WebIdentityLabel?> = arrayOfNulls(size)
        }
    }
}
