/*
 * Gson model of a saved product draft: header, cost, description, category, attribute values,
 * images and a location with address details. @SerializedName binds each property to its JSON key.
 * Kotlin property names can change freely, but the keys must match the JSON that is stored or
 * received.
 */
package com.selmetec.youla.productdraft

import com.google.gson.annotations.SerializedName

class ProductDraft(
    @SerializedName("id") val id: String?,
    @SerializedName("categoryId") val categoryId: String?,
    @SerializedName("header") val header: String?,
    @SerializedName("cost") val cost: Double,
    @SerializedName("description") val description: String?,
    @SerializedName("attributes") val attributes: List<Attribute>,
    @SerializedName("images") val images: List<Image>,
    @SerializedName("location") val location: Location?
) {

    /**
     * One attribute, named by slug, can carry several values.
     */
    class Attribute(
        @SerializedName("slug") val slug: String,
        @SerializedName("values") val values: List<AttributeValue>
    )

    /**
     * order travels with each value; nothing here sorts values by it, so the list keeps the order
     * the JSON gives.
     */
    class AttributeValue(
        @SerializedName("id") val id: Long,
        @SerializedName("value") val value: String?,
        @SerializedName("order") val order: Int
    )

    class Image(
        @SerializedName("id") val id: String?,
        @SerializedName("filePath") val filePath: String?,
        @SerializedName("source") val source: Int,
        @SerializedName("hash") val hash: String?
    )

    /**
     * lat and lng are plain doubles, while the readable descriptions, city id, locality and
     * details are nullable.
     */
    class Location(
        @SerializedName("description") val description: String?,
        @SerializedName("cityId") val cityId: String?,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lng") val lng: Double,
        @SerializedName("showExactAddress") val showExactAddress: Boolean,
        @SerializedName("shortDescription") val shortDescription: String?,
        @SerializedName("isMyLocation") val isMyLocation: Boolean,
        @SerializedName("locality") val locality: String?,
        @SerializedName("details") val details: AddressDetails?
    )

    class AddressDetails(
        @SerializedName("street") val street: String?,
        @SerializedName("admin") val admin: String?,
        @SerializedName("subAdmin") val subAdmin: String?,
        @SerializedName("country") val country: String?,
        @SerializedName("route") val route: String?,
        @SerializedName("streetNumber") val streetNumber: String?
    )
}
