/*
 * Models which country a call-in phone number belongs to, each case carrying optional string
 * resources for a flag emoji and a country name.
 */
package com.vk.auth.verification.base.callin

import androidx.annotation.StringRes
import com.vk.auth.common.R

sealed class CallInPhoneNumberInfo(
    @StringRes val countryFlagEmojiCodeRes: Int?,
    @StringRes val countryNameRes: Int?
) {

    /**
     * Fallback case with no resources; both values are null.
     */
    data object Unknown : CallInPhoneNumberInfo(
        countryFlagEmojiCodeRes = null,
        countryNameRes = null
    )

    data object Kazakhstan : CallInPhoneNumberInfo(
        countryFlagEmojiCodeRes = R.string.vk_auth_call_in_flag_emoji_kz,
        countryNameRes = R.string.vk_otp_method_selection_verification_methods_libverify_callin_country_in_prepositional_case_kz
    ) {

        const val ISO_CODE = "KZ"

    }

}
