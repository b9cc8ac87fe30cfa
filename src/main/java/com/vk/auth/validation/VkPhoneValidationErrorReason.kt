/*
 * Lists the named reasons available for reporting how phone validation ended without a result.
 */
package com.vk.auth.validation

enum class VkPhoneValidationErrorReason {
    LOGGED_OUT,

    LOGOUT,

    LATER,

    CANCEL,

    CANCEL_ROUTER,

    API,

    UNLINK
}
