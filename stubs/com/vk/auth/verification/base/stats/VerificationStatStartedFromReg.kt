// Stand-in for the maker's sign-in SDK statistics flag of a verification started from sign-up
// (com.vk.auth.verification.base.stats.VerificationStatStartedFromReg), reported as the registration flow field.
package com.vk.auth.verification.base.stats

import android.os.Parcelable
import com.vk.auth.verification.base.StatRegistrationField
import com.vk.stat.sak.scheme.SchemeStatSak
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerificationStatStartedFromReg(val startedFromReg: Boolean) : StatRegistrationField, Parcelable {

    override fun toRegistrationField(): SchemeStatSak.RegistrationFieldItem = SchemeStatSak.RegistrationFieldItem(
        SchemeStatSak.RegistrationFieldItem.Name.REG_FLOW,
        "",
        "",
        startedFromReg.toString()
    )
}
