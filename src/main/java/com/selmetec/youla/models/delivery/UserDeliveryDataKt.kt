/*
 * Top-level key constant, exposed to Java through the UserDeliveryDataKt class.
 */
@file:JvmName("UserDeliveryDataKt")

package com.selmetec.youla.models.delivery

const val USER_DELIVERY_DATA_EXTRA_KEY = "user_delivery_data_key"
