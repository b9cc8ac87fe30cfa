// Stand-in for the verification SDK copy's missing document model (one required step of an applicant).
package com.ixrevan.sns.core.data.model

/** A step without a result has not been submitted; a submitted one without an answer is under review. */
data class Document(
    val type: DocumentType,
    val result: DocumentResult? = null,
) {
    val review: ReviewResult? get() = result?.review
    val isSubmitted: Boolean get() = result != null
    val isReviewing: Boolean get() = isSubmitted && review?.answer == null
    val isApproved: Boolean get() = review?.answer == ReviewAnswerType.Green
    val isRejected: Boolean get() = review?.answer == ReviewAnswerType.Red
}

data class DocumentResult(val review: ReviewResult? = null)

/** Applicant-data steps first, the rest in the order of their types. */
class DocumentComparator(private val applicant: Applicant) : Comparator<Document> {
    override fun compare(o1: Document, o2: Document): Int =
        compareBy<Document>({ !it.type.isApplicantData() }, { it.type.value }).compare(o1, o2)
}

/**
 * SDK state for an applicant and its steps: Initial before any step is sent, Incomplete while some
 * are missing, Pending under review, then Approved or (by the reject type) finally or temporarily
 * declined; null when nothing can be derived.
 */
fun getSDKStatus(applicant: Applicant, documents: List<Document>?): SNSSDKState? {
    val docs = documents.orEmpty()
    return when (applicant.status) {
        ReviewStatusType.Init ->
            if (docs.none { it.isSubmitted }) SNSSDKState.Initial else SNSSDKState.Incomplete
        ReviewStatusType.Pending -> SNSSDKState.Pending
        ReviewStatusType.Completed -> when (applicant.review.result?.answer) {
            ReviewAnswerType.Green -> SNSSDKState.Approved
            ReviewAnswerType.Red ->
                if (applicant.review.result?.rejectType == "FINAL") SNSSDKState.FinallyRejected else SNSSDKState.TemporarilyDeclined
            null -> null
        }
        null -> null
    }
}
