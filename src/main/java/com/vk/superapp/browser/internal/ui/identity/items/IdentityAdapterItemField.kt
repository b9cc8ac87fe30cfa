/*
 * Item for one input field, pairing a fieldName key with a title to display. The caller passes in
 * the view type, and known names are kept as constants.
 */
package com.vk.superapp.browser.internal.ui.identity.items

class IdentityAdapterItemField(
    val fieldName: String, val fieldTitle: String,
    type: Int
) : IdentityAdapterItem(type) {

    companion object {
        /**
         * Field name strings for address, contact and label inputs, meant to be compared with or
         * passed as fieldName.
         */
        const val ADDRESS = "address"

        const val CITY = "city"

        const val COUNTRY = "country"

        const val POST_CODE = "postcode"

        const val PHONE_NUMBER = "phone_number"

        const val EMAIL = "email"

        const val CUSTOM_LABEL = "custom_label"

        const val LABEL = "label"
    }

}
