// Stand-in for the verification SDK copy's missing verification-code request body.
package com.ixrevan.sns.core.data.source.applicant.remote

/** Who asks (always "applicant"), by which channel (identifierType) and to which phone or email. */
data class RequestCode(val type: String, val identifierType: String?, val identifier: String?)
