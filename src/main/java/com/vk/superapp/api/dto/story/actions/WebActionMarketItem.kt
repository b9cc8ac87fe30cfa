/*
 * Holds a story sticker action that points at a market item, and converts it both ways with a
 * Serializer stream (serializeTo and the CREATOR-backed constructor) and with a JSONObject (parse
 * and toJson). The stream constructor must read fields in the same order that serializeTo writes
 * them.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.extensions.getLongOrNull
import com.vk.core.serialize.Serializer
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import com.vk.superapp.api.dto.story.WebStickerType
import kotlin.jvm.JvmField
import org.json.JSONObject

data class WebActionMarketItem(
    val title: String,
    val productId: Long?,
    val ownerId: UserId?,
    val link: String?
) : StickerAction() {
    override val type: WebStickerType = WebStickerType.MARKET_ITEM

    /**
     * Reads title, product id, owner and link in exactly the order serializeTo writes them; the !!
     * throws if the stream holds a null title.
     */
    constructor(s: Serializer) : this(
        s.readString()!!,
        s.readLongOpt(),
        s.readParcelable(UserId::class.java.classLoader),
        s.readString()
    )

    override fun serializeTo(s: Serializer) {
        s.writeString(title)
        s.writeLongOpt(productId)
        s.writeParcelable(ownerId)
        s.writeString(link)
    }

    /**
     * org.json removes a key when it is put with a null value, so a null productId, ownerId or
     * link is left out of the output instead of being written as null.
     */
    override fun toJson(): JSONObject? {
        return JSONObject()
            .put("title", title)
            .put("product_id", productId)
            .put("owner_id", ownerId)
            .put("link", link)
    }

    override fun toString(): String =
        "WebActionMarketItem(title=$title, productId=$productId, ownerId=$ownerId, link=$link)"

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<WebActionMarketItem> {
            override fun createFromSerializer(s: Serializer): WebActionMarketItem? {
                return WebActionMarketItem(s)
            }

            override fun newArray(size: Int): Array<WebActionMarketItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * getString throws JSONException when title is missing, while the other three fields fall
         * back to null; optString with a null fallback gives null for an absent link.
         */
        fun parse(json: JSONObject): WebActionMarketItem {
            val title = json.getString("title")
            val productId = json.getLongOrNull("product_id")
            val ownerId = json.getLongOrNull("owner_id")?.toUserId()
            val link = json.optString("link", null)
            return WebActionMarketItem(title, productId, ownerId, link)
        }
    }
}
