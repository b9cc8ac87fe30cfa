// Stand-in for the sign-in SDK's OTP-check statistics (com.vk.auth.smartflow.impl.OtpVerificationStat, the maker's own SDK):
// the events the code check reports (a code read from an SMS, an API error). No statistics are sent here.
package com.vk.auth.smartflow.impl

import com.vk.superapp.core.errors.CommonApiError

open class OtpVerificationStat {

    open fun onSmsCodeDetected() = Unit

    open fun onCommonError(commonError: CommonApiError) = Unit
}
