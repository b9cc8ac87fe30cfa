/*
 * Converts between location models and their JSON form, and builds the text shown for an address.
 * The parsers read delivery or user-settings JSON into a new ExtendedLocation, with zero
 * coordinates and a false exact-address flag when keys are missing. The writers emit coordinates,
 * the exact-address flag, one description chosen by whether the item is realty, and optional
 * address components. The same writing and address-text logic is repeated for the older location
 * model, which has no manual address.
 */
@file:JvmName("ExtendedLocationKt")

package com.selmetec.youla.utils.ktx

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.selmetec.youla.base.utils.ktx.getStringOrNull
import com.selmetec.youla.location.common.data.model.AddressDetails
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.Location
import org.json.JSONObject

private const val COLOR_TEXT_ADDRESS = "#858a92"

/**
 * The receiver is not read and a new object is returned. Description and city stay null when
 * absent, and the description is passed as both the first and the sixth constructor argument. A
 * null json gives a default location.
 */
fun ExtendedLocation.fromDeliveryJSON(json: JSONObject?): ExtendedLocation =
        if (json != null) {
            val description = json.getStringOrNull("description")
            val latitude = json.optDouble("latitude", 0.0)
            val longitude = json.optDouble("longitude", 0.0)
            val isShowExactAddress = json.optBoolean("show_exact_address", false)
            val city = json.getStringOrNull("city")
            ExtendedLocation(description, city, latitude, longitude, isShowExactAddress, description)
        } else {
            ExtendedLocation()
        }

/**
 * Unlike the delivery parser, optString turns a missing description or city into an empty string,
 * not null. A null json gives a default location with isMyLocation set.
 */
fun ExtendedLocation.fromUserSettingsJSON(json: JSONObject?): ExtendedLocation =
        if (json != null) {
            val latitude = json.optDouble("latitude", 0.0)
            val longitude = json.optDouble("longitude", 0.0)
            val description = json.optString("description")
            val isShowExactAddress = json.optBoolean("show_exact_address", false)
            val city = json.optString("city")
            ExtendedLocation("", city, latitude, longitude, isShowExactAddress, description, true)
        } else {
            ExtendedLocation().apply {
                isMyLocation = true
            }
        }

/**
 * A non-blank manual address always wins. Otherwise a blank description yields the short
 * description, which may be null. With colouring on and the description starting with the short
 * one, only the tail after that prefix is greyed. For example, a 9-character short description
 * inside a 15-character description colours characters 9 to 15.
 */
fun ExtendedLocation.getAddressString(isColorize: Boolean): CharSequence? {
    val desc = description
    val shortDesc = shortDescription
    val manualAddr = manualAddress
    return when {
        !manualAddr.isNullOrBlank() -> manualAddr
        desc.isNullOrBlank() -> shortDesc
        !shortDesc.isNullOrBlank() && isColorize && desc.startsWith(shortDesc) -> {
            //todo: тут хардкодить не дело, надо бы подумать как лучше через стили переделать
            SpannableString(desc).apply {
                setSpan(
                        ForegroundColorSpan(Color.parseColor(COLOR_TEXT_ADDRESS)),
                        shortDesc.length,
                        desc.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        else -> desc
    }
}

fun ExtendedLocation.toJson(isRealty: Boolean): JSONObject {
    val json = JSONObject()

    json.put("latitude", lat)
    json.put("longitude", lng)
    json.put("show_exact_address", isShowExactAddress)

    // Realty sends the full description and other items the short one. Each falls back to the
    // other only when empty; a blank but non-empty string is still sent.
    val point = if (isRealty) {
        description?.takeIf { it.isNotEmpty() } ?: shortDescription
    } else {
        shortDescription?.takeIf { it.isNotEmpty() } ?: description
    }

    json.put("description", point)

    // The manual_address key is present only for a non-blank manual address.
    manualAddress
            ?.takeIf { it.isNotBlank() }
            ?.let { json.put("manual_address", it) }

    // Locality comes from the location itself, not from details.
    details?.let {
        json.put("components", it.toJson(locality))
    }

    return json
}

/**
 * Writes only the coordinates and the short description, with no exact-address flag or components.
 */
fun ExtendedLocation.toLocationSettingsJson(): JSONObject {
    val result = JSONObject()

    result.put("latitude", lat)
    result.put("longitude", lng)
    result.put("description", shortDescription)

    return result
}

fun ExtendedLocation.toLocation(): Location = Location(lat, lng)

/**
 * Locality is skipped when null. The other keys are always put, but org.json's put with a null
 * value removes the key, so null fields end up absent.
 */
fun AddressDetails.toJson(locality: String? = null): JSONObject =
        JSONObject().apply {
            locality?.let { put("locality", it) }
            put("sub_admin", subAdmin)
            put("admin", admin)
            put("country", country)
            put("route", route)
            put("street_number", streetNumber)
        }

/**
 * The same JSON for the older location model that product drafts and the local user carry; it has
 * no manual address.
 */
fun com.selmetec.youla.models.entity.ExtendedLocation.toJson(isRealty: Boolean): JSONObject {
    val json = JSONObject()

    json.put("latitude", lat)
    json.put("longitude", lng)
    json.put("show_exact_address", isShowExactAddress)

    val point = if (isRealty) {
        description?.takeIf { it.isNotEmpty() } ?: shortDescription
    } else {
        shortDescription?.takeIf { it.isNotEmpty() } ?: description
    }

    json.put("description", point)

    // Inline components with the same keys and null handling as AddressDetails.toJson.
    details?.let {
        json.put("components", JSONObject().apply {
            locality?.let { put("locality", it) }
            put("sub_admin", it.subAdmin)
            put("admin", it.admin)
            put("country", it.country)
            put("route", it.route)
            put("street_number", it.streetNumber)
        })
    }

    return json
}

/**
 * The address text of the older location model, as for the current one; it has no manual address.
 */
fun com.selmetec.youla.models.entity.ExtendedLocation.getAddressString(isColorize: Boolean): CharSequence? {
    val desc = description
    val shortDesc = shortDescription
    return when {
        // A blank description returns the short one even when that is null or blank too.
        desc.isNullOrBlank() -> shortDesc
        !shortDesc.isNullOrBlank() && isColorize && desc.startsWith(shortDesc) ->
            SpannableString(desc).apply {
                setSpan(
                        ForegroundColorSpan(Color.parseColor(COLOR_TEXT_ADDRESS)),
                        shortDesc.length,
                        desc.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        else -> desc
    }
}
