/*
 * Turns a country ISO code into call-in info, where only the Kazakhstan code maps to a known case
 * and anything else becomes Unknown.
 */
package com.vk.auth.verification.base.callin

internal object CallInPhoneNumberInfoMapper {

    fun mapIsoCodeToCallInPhoneNumberInfo(isoCode: String): CallInPhoneNumberInfo {
        return when (isoCode) {
            CallInPhoneNumberInfo.Kazakhstan.ISO_CODE -> CallInPhoneNumberInfo.Kazakhstan
            else -> CallInPhoneNumberInfo.Unknown
        }
    }
}
