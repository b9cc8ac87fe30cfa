/*
 * Holds the string key constant used for passing user delivery data.
 */
@file:JvmName("UserDeliveryDataKt")

package com.selmetec.youla.data.model.user.legacy

const val USER_DELIVERY_DATA_EXTRA_KEY = "user_delivery_data_key"
