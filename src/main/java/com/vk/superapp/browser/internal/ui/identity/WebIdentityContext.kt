/*
 * Holds one mini app's identity request: the requested types, the user's card data, the app, a
 * request code and the last type. It travels between screens as a Serializer stream parcelable.
 * getEvent looks up the saved selection in SharedPreferences for each requested type and turns
 * those entries into a JSON result. serializeTo and the Serializer constructor must write and read
 * the fields in the same order: code, joined types, card, app, last type.
 */
package com.vk.superapp.browser.internal.ui.identity

import android.content.SharedPreferences
import com.vk.core.extensions.join
import com.vk.core.serialize.Serializer
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.dto.identity.WebIdentityAddress
import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.dto.identity.WebIdentityEmail
import com.vk.superapp.api.dto.identity.WebIdentityPhone
import kotlin.jvm.JvmField
import org.json.JSONObject

class WebIdentityContext : Serializer.StreamParcelableAdapter {

    val requestCode: Int
    val requestTypes: List<String>
    private val identityCard: WebIdentityCardData
    val app: WebApiApplication
    /**
     * The only mutable field, and it may be null; it is saved and restored with the other fields.
     */
    var lastType: String?

    val cardData: WebIdentityCardData
        get() {
            return identityCard
        }

    val appId: Long
        get() {
            return app.id
        }

    constructor(
        requestTypes: List<String>,
        identityCard: WebIdentityCardData,
        app: WebApiApplication,
        requestCode: Int,
        lastType: String? = null
    ) : super() {
        this.requestTypes = requestTypes
        this.identityCard = identityCard
        this.app = app
        this.requestCode = requestCode
        this.lastType = lastType
    }

    constructor(serializer: Serializer) : super() {
        this.requestCode = serializer.readInt()
        // Types are rebuilt by splitting the comma-joined string that serializeTo wrote, so a type
        // that contains a comma would come back as two types.
        this.requestTypes = serializer.readString()!!.split(",")
        this.identityCard = serializer.readStreamParcelable(WebIdentityCardData::class.java.classLoader)!!
        this.app = serializer.readParcelable(WebApiApplication::class.java.classLoader)!!
        this.lastType = serializer.readString()
    }

    fun getEvent(preferences: SharedPreferences): JSONObject? {
        // Returns null when the card has nothing for the requested types.
        if (isEmpty()) return null
        return JSONObject().apply {
            requestTypes.forEach { type ->
                val identity = WebIdentityHelper.getSelectedIdentityByType(preferences, identityCard, type) ?: return@forEach
                when (identity) {
                    is WebIdentityEmail -> put("email", identity.email)

                    is WebIdentityPhone -> put("phone", identity.number)

                    is WebIdentityAddress -> {
                        put("address", JSONObject().apply {
                            // The address's country and city ids must exist in the card, or the !!
                            // throws a NullPointerException.
                            val country = identityCard.getCountryById(identity.countryId)!!
                            put("country", country.toJSON())
                            val city = identityCard.getCityById(identity.cityId)!!
                            put("city", city.toJSON())
                            put("specified_address", identity.specifiedAddress)

                            // With an empty postal code the key is left out, not written as "".
                            if (identity.postalCode.isNotEmpty()) {
                                put("postal_code", identity.postalCode)
                            }
                        })
                    }
                }
            }
        }
    }

    fun getIdentityByType(preferences: SharedPreferences, type: String): WebIdentityCard? {
        return WebIdentityHelper.getSelectedIdentityByType(preferences, identityCard, type)
    }

    fun getItemsByType(type: String): ArrayList<WebIdentityCard> {
        return identityCard.getListByType(type)
    }

    fun getSelectedIdByType(preferences: SharedPreferences, type: String): Int {
        return WebIdentityHelper.getSelectedIdentityIdByType(preferences, identityCard, type)
    }

    fun isEmpty(): Boolean {
        return identityCard.isEmpty(requestTypes)
    }

    fun isLimitedByType(type: String): Boolean {
        return identityCard.isLimitedByType(type)
    }

    /**
     * The order must match the constructor that reads from a Serializer: a change on one side must
     * be made on the other.
     */
    override fun serializeTo(serializer: Serializer) {
        serializer.writeInt(requestCode)
        serializer.writeString(requestTypes.join(","))
        serializer.writeStreamParcelable(identityCard)
        serializer.writeParcelable(app)
        serializer.writeString(lastType)
    }

    /**
     * Counts the requested types, not the entries in the card.
     */
    fun size(): Int {
        return requestTypes.size
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<WebIdentityContext> {
            override fun createFromSerializer(serializer: Serializer): WebIdentityContext {
                return WebIdentityContext(serializer)
            }

            override fun newArray(size: Int): Array<WebIdentityContext?> {
                return arrayOfNulls(size)
            }

        }

    }

}
