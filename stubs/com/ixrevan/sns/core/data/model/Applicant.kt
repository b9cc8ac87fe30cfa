// Stand-in for the verification SDK copy's missing applicant model.
package com.ixrevan.sns.core.data.model

data class Applicant(
    val id: String,
    val lang: String? = null,
    val inspectionId: String? = null,
    var review: ApplicantReview = ApplicantReview(),
    private val identities: Map<String, List<IdentityType>> = emptyMap(),
) {
    val status: ReviewStatusType? get() = review.status

    /** The identity documents the applicant may use for a step type. */
    fun getIdentityList(type: DocumentType): List<IdentityType> = identities[type.value].orEmpty()
}

data class ApplicantReview(
    val status: ReviewStatusType? = ReviewStatusType.Init,
    val result: ReviewResult? = null,
)
