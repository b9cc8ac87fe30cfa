// Stand-in for the maker's sign-in SDK statistics flow of a verification (com.vk.auth.verification.base.stats.VerificationStatFlow),
// reported as one registration field like its sibling stat enums.
package com.vk.auth.verification.base.stats

import com.vk.auth.verification.base.StatRegistrationField
import com.vk.stat.sak.scheme.SchemeStatSak

enum class VerificationStatFlow(val value: String) : StatRegistrationField {
    AUTH("auth"),
    REGISTRATION("registration");

    override fun toRegistrationField(): SchemeStatSak.RegistrationFieldItem = SchemeStatSak.RegistrationFieldItem(
        SchemeStatSak.RegistrationFieldItem.Name.VERIFICATION_FLOW,
        "",
        "",
        value
    )
}
