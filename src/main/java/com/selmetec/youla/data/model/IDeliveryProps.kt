/*
 * Contract for delivery details: each text field of the recipient and address is read through its
 * own String accessor.
 */
package com.selmetec.youla.data.model

interface IDeliveryProps {

    fun getRouteValue(): String

    fun firstNameValue(): String

    fun lastNameValue(): String

    fun streetValue(): String

    fun countryName(): String

    fun cityName(): String

    fun cityId(): String

    fun zipCodeValue(): String

    fun roomValue(): String

    fun phoneValue(): String

    fun addressValue(): String

    fun middleNameValue(): String

    /**
     * Both list methods return String and Int pairs; what each pair holds is decided by the
     * implementing class.
     */
    fun asItemsIdsList(): List<Pair<String, Int>>

    fun asValidationList(): List<Pair<String, Int>>
}
