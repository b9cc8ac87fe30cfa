// Stand-in for the identity-verification SDK's verification-code response model (not in the tree copy of the SDK).
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The answer to a verification-code request or check: the request id the check sends back, the
 * phone or email it went to (identifierType tells which), the check status, when a new code may be
 * asked for and how many digits the code has. Every field may be missing, so callers fall back
 * (60 s, no pin fields). Gson reads the fields by these names.
 */
@Parcelize
data class RequestCodeResponse(
    val id: String? = null,
    val identifier: String? = null,
    val identifierType: String? = null,
    val status: String? = null,
    val timeToResendInSec: Long? = null,
    val verificationCodeLength: Int? = null,
) : Parcelable
