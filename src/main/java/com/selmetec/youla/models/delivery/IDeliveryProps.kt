/*
 * Declares the values a delivery props object exposes, each as a String, plus two lists pairing
 * strings with integers.
 */
package com.selmetec.youla.models.delivery

interface IDeliveryProps {
    fun firstNameValue(): String
    fun middleNameValue(): String
    fun lastNameValue(): String

    fun getRouteValue(): String
    fun streetValue(): String
    fun addressValue(): String
    fun roomValue(): String
    fun zipCodeValue(): String

    fun phoneValue(): String

    fun cityId(): String
    fun cityName(): String
    fun countryName(): String

    fun asValidationList(): List<Pair<String, Int>>

    fun asItemsIdsList(): List<Pair<String, Int>>
}
