/*
 * Holds the call-type label and optional details text shown for call settings.
 */
package com.selmetec.youla.callssettings.add_product

class AddProductCallSettings(
    val callType: String,
    val details: String? = null
)
