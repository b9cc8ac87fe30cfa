/*
 * Holds string keys and flow service values. The first four are public, while the last three are
 * internal and visible only within this module.
 */
package com.vk.superapp.multiaccount.api

object RelatedUserPinConsts {
    const val REQ_KEY = "related_pin_code_request_key"

    const val ARG_USER_TO_SWITCH = "arg_user_to_switch"

    const val ARG_PIN_CODE_CHANGED = "arg_pin_code_changed"

    const val FLOW_SERVICE_PREFIX = "com.vk.sdk.RELATED_PROFILE_PREFIX"

    internal const val FLOW_SERVICE_PREFIX_DEFAULT = "vkid_"
    internal const val VKID_RECOVER_PINCODE = "recover_pincode"
    internal const val VKID_FORGOT_PINCODE = "forgot_pincode"
}
