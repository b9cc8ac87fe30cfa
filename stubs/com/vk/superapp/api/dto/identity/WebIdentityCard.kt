// Stand-in for the maker's SuperApp SDK saved contact card (com.vk.superapp.api.dto.identity.WebIdentityCard) and its three kinds
// (WebIdentityPhone, WebIdentityEmail, WebIdentityAddress), from their callers.
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * Saved contact cards of three kinds, each built either from an API JSON object or from a
 * Serializer stream. Each Serializer constructor reads the label, then its strings, then its ints,
 * in the same order that its serializeTo writes them, so the two must change together. A card
 * whose JSON has no label object gets labelOf's fallback, id 0 with an empty name, which
 * WebIdentityLabel.isCustom reads as custom.
 */
abstract class WebIdentityCard : Serializer.StreamParcelableAdapter() {
    /** "phone", "email" or "address". */
    abstract val type: String
    abstract val id: Int
    abstract val label: WebIdentityLabel

    val identityLabel: WebIdentityLabel get() = label

    /** Unique across the kinds: the kind and the id. */
    val cardId: String get() = "$type$id"

    /** The text the card shows. */
    abstract val title: String

    companion object {
        internal fun labelOf(json: JSONObject): WebIdentityLabel =
            json.optJSONObject("label")?.let(::WebIdentityLabel) ?: WebIdentityLabel(0, "")
    }
}

data class WebIdentityPhone(
    override val label: WebIdentityLabel,
    val phone: String,
    override val id: Int,
) : WebIdentityCard() {

    constructor(json: JSONObject) : this(labelOf(json), json.optString("phone"), json.optInt("id"))

    constructor(s: Serializer) : this(s.readStreamParcelable<WebIdentityLabel>(WebIdentityLabel::class.java.classLoader)!!, s.readString().orEmpty(), s.readInt())

    override val type: String get() = "phone"
    val number: String get() = phone
    override val title: String get() = phone

    override fun serializeTo(s: Serializer) {
        s.writeStreamParcelable(label)
        s.writeString(phone)
        s.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityPhone> = object : Serializer.Creator<WebIdentityPhone> {
            override fun createFromSerializer(s: Serializer): WebIdentityPhone = WebIdentityPhone(s)
            override fun newArray(size: Int): Array<WebIdentityPhone?> = arrayOfNulls(size)
        }
    }
}

data class WebIdentityEmail(
    override val label: WebIdentityLabel,
    val email: String,
    override val id: Int,
) : WebIdentityCard() {

    constructor(json: JSONObject) : this(labelOf(json), json.optString("email"), json.optInt("id"))

    constructor(s: Serializer) : this(s.readStreamParcelable<WebIdentityLabel>(WebIdentityLabel::class.java.classLoader)!!, s.readString().orEmpty(), s.readInt())

    override val type: String get() = "email"
    override val title: String get() = email

    override fun serializeTo(s: Serializer) {
        s.writeStreamParcelable(label)
        s.writeString(email)
        s.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityEmail> = object : Serializer.Creator<WebIdentityEmail> {
            override fun createFromSerializer(s: Serializer): WebIdentityEmail = WebIdentityEmail(s)
            override fun newArray(size: Int): Array<WebIdentityEmail?> = arrayOfNulls(size)
        }
    }
}

data class WebIdentityAddress(
    override val label: WebIdentityLabel,
    val address: String,
    val index: String,
    val specifiedAddress: String,
    override val id: Int,
    val cityId: Int,
    val countryId: Int,
) : WebIdentityCard() {

    constructor(json: JSONObject) : this(
        labelOf(json),
        json.optString("full_address"),
        json.optString("postal_code"),
        json.optString("specified_address"),
        json.optInt("id"),
        json.optInt("city_id"),
        json.optInt("country_id"),
    )

    constructor(s: Serializer) : this(
        s.readStreamParcelable<WebIdentityLabel>(WebIdentityLabel::class.java.classLoader)!!,
        s.readString().orEmpty(),
        s.readString().orEmpty(),
        s.readString().orEmpty(),
        s.readInt(),
        s.readInt(),
        s.readInt(),
    )

    override val type: String get() = "address"
    val fullAddress: String get() = address
    val postalCode: String get() = index
    override val title: String get() = address

    override fun serializeTo(s: Serializer) {
        s.writeStreamParcelable(label)
        s.writeString(address)
        s.writeString(index)
        s.writeString(specifiedAddress)
        s.writeInt(id)
        s.writeInt(cityId)
        s.writeInt(countryId)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebIdentityAddress> = object : Serializer.Creator<WebIdentityAddress> {
            override fun createFromSerializer(s: Serializer): WebIdentityAddress = WebIdentityAddress(s)
            override fun newArray(size: Int): Array<WebIdentityAddress?> = arrayOfNulls(size)
        }
    }
}
