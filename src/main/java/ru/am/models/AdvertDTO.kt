/*
 * Carries one advert's listing fields; only subcategory and id are required.
 */
package ru.am.models

data class AdvertDTO(
    val subCategory: String,
    val id: String,
    val price: String? = null,
    val photoUrl: String? = null,
    val model: String? = null,
    val lat: Float? = null,
    val lon: Float? = null
)
