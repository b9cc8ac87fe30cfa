/*
 * Delivery method type with its title, description and price; unlike the other models, it is not
 * Parcelable.
 */
package com.selmetec.youla.delivery.api.model

class DeliveryMethod(
    val type: DeliveryMethodType,
    val title: String,
    val description: String,
    val price: Long
)
