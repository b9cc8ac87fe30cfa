/*
 * Holds a key string for user delivery data, visible only inside this file.
 */
package com.selmetec.youla.models.delivery

private const val KEY_USER_DELIVERY_DATA = "key_user_delivery_data"
