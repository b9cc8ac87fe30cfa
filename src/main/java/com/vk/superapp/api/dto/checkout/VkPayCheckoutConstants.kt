/*
 * Collects string constants named as checkout field keys in one object, with a JSON media type
 * alongside. The keys are public compile-time constants.
 */
package com.vk.superapp.api.dto.checkout

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object VkPayCheckoutConstants {
  const val MERCHANT_USER_ID = "merchant_user_id"
  const val PLATFORM_KEY = "platform"
  const val ADD_CARD_KEY = "add_card"
  const val PIN_KEY = "pin"
  const val SPEND_BONUS_KEY = "spend_bonus"
  const val NEED_HOLD_KEY = "need_hold"
  const val TRANSACTION_ID_KEY = "transaction_id"
  const val CODE_KEY = "code"
  const val ORDER_ID_KEY = "order_id"
  const val USER_DATA_KEY = "user_data"
  const val AMOUNT_KEY = "amount"
  const val METHOD_KEY = "method"
  const val CHARGE_AMOUNT_KEY = "charge_amount"
  const val CURRENCY_KEY = "currency"
  const val DESCRIPTION_KEY = "description"
  const val TOKEN_KEY = "token"
  const val DEVICE_ID_KEY = "device_id"
  const val ERRCODE_KEY = "errcode"
  const val TOKEN_TYPE_KEY = "token_type"
  const val TOKEN_INFO_KEY = "token_info"
  /**
   * Reuses TOKEN_KEY, so this key and TOKEN_KEY are the same string, "token", and cannot be told
   * apart by value.
   */
  const val BIOMETRIC_TOKEN_KEY = TOKEN_KEY
  const val DEVICE_NAME_KEY = "device_name"
  const val MERCHANT_ID_KEY = "merchant_id"
  /**
   * Unlike most keys here, this value is a short form and does not match the constant's name.
   */
  const val TIMESTAMP_KEY = "ts"
  const val AUTH_SIGH_KEY = "auth_sign"
  const val AUTH_DATA_INTERNAL_KEY = "auth_data"
  const val BIND_ID_KEY = "bind_id"
  const val ISSUER_ID_KEY = "issuer_id"
  const val AUTH_DATA_ROOT_KEY = "auth"
  const val VK_ID_KEY = "vk_id"
  const val PIN_FORGOT_ID_KEY = "pin_forgot_id"
  const val CARD_DATA_KEY = "card_data"
  const val EXTRA_KEY = "extra"
  const val MERCHANT_DATA_KEY = "merchant_data"
  const val MERCHANT_SIGNATURE_KEY = "merchant_signature"
  const val PAYMENT_TOKEN_KEY = "payment_token"

  /**
   * Parsed once, when the object is first initialised. It is internal, so it is visible only
   * within this module, unlike the public keys above.
   */
  internal val APPLICATION_JSON_MEDIA_TYPE: MediaType = "application/json".toMediaType()
}
