/*
 * Lists the verification channels and reports the chosen one as a registration statistics field.
 */
package com.vk.auth.verification.base

import com.vk.stat.sak.scheme.SchemeStatSak

enum class VerificationStatType(val value: String) : StatRegistrationField {
    SMS("sms"),
    CALL("call"),
    APP("app"),
    SMS_LIBVERIFY("sms_libverify"),
    CALL_LIBVERIFY("call_libverify"),
    EMAIL("email");

    /**
     * The lowercase value goes under VERIFICATION_TYPE unchanged, so SMS_LIBVERIFY is reported as
     * "sms_libverify".
     */
    override fun toRegistrationField(): SchemeStatSak.RegistrationFieldItem = SchemeStatSak.RegistrationFieldItem(
        SchemeStatSak.RegistrationFieldItem.Name.VERIFICATION_TYPE,
        "",
        "",
        value
    )
}
