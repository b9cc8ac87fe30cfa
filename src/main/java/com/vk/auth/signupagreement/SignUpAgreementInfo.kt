package com.vk.auth.signupagreement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable pair of flags describing the sign-up agreement step; toString prints both flags, and
 * the fragment reads only isAccountExisting.
 */
@Parcelize
data class SignUpAgreementInfo(
    val isRequired: Boolean,
    val isAccountExisting: Boolean
) : Parcelable {

    override fun toString(): String {
        return "SignUpAgreementInfo(isRequired=$isRequired, isAccountExisting=$isAccountExisting)"
    }

}
