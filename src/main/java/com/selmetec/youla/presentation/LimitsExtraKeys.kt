/*
 * Singleton object holding one constant string key.
 */
package com.selmetec.youla.presentation

object LimitsExtraKeys {

    const val EXTRA_KEY_LIMITS_PRODUCT_ID = "y_extra_key_limits_product_id"
}
