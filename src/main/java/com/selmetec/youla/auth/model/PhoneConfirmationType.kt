/*
 * Confirmation channels, each paired with the string sent to analytics; UNKNOWN is the default in
 * PhoneAuthState.
 */
package com.selmetec.youla.auth.model

enum class PhoneConfirmationType(val analyticsValue: String) {
    SMS("sms"),
    LIBVERIFY("libverify"),
    CALLUI("call"),
    UNKNOWN("unknown"),
}
