// Stand-in for the maker's SuperApp SDK limit of saved contact cards of one kind (com.vk.superapp.api.dto.identity.WebIdentityLimit), from its callers.
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * Holds one kind's card limit, read from JSON "type" and "max_count" or from a Serializer in write
 * order.
 */
data class WebIdentityLimit(val type: String, val maxCount: Int) : Serializer.StreamParcelableAdapter() {

    constructor(json: JSONObject) : this(json.optString("type"), json.optInt("max_count"))

    constructor(s: Serializer) : this(s.readString().orEmpty(), s.readInt())

    override fun serializeTo(s: Serializer) {
        s.writeString(type)
        s.writeInt(maxCount)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityLimit> = object : Serializer.Creator<WebIdentityLimit> {
            override fun createFromSerializer(s: Serializer): WebIdentityLimit = WebIdentityLimit(s)
            override fun newArray(size: Int): Array<WebIdentityLimit?> = arrayOfNulls(size)
        }
    }
}
