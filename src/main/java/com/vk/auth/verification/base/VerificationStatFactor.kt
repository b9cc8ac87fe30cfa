/*
 * Reports whether the first or second verification factor is in use, for registration statistics.
 */
package com.vk.auth.verification.base

import com.vk.stat.sak.scheme.SchemeStatSak

enum class VerificationStatFactor(val value: Int) : StatRegistrationField {
    FIRST(1),
    SECOND(2);

    /**
     * The number is sent as a decimal string under VERIFICATION_FACTOR_NUMBER, so SECOND reports
     * "2".
     */
    override fun toRegistrationField(): SchemeStatSak.RegistrationFieldItem = SchemeStatSak.RegistrationFieldItem(
        SchemeStatSak.RegistrationFieldItem.Name.VERIFICATION_FACTOR_NUMBER,
        "",
        "",
        value.toString()
    )
}
