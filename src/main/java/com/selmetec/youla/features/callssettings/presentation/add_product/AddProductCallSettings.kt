/*
 * Immutable holder for a call-settings summary text and its optional detail line.
 */
package com.selmetec.youla.features.callssettings.presentation.add_product

class AddProductCallSettings(
    val callType: String,
    val details: String? = null
)
