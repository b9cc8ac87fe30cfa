// Stand-in for the verification SDK copy's missing repository of an applicant's steps and verification codes.
package com.ixrevan.sns.core.data.source.applicant

import com.ixrevan.sns.core.data.model.ApplicantReview
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCode
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse

interface ApplicantRepository {
    suspend fun getRequiredDocuments(applicantId: String, force: Boolean = false): List<Document>
    suspend fun setPending(applicantId: String): ApplicantReview
    suspend fun requestCode(applicantId: String, requestCode: RequestCode): RequestCodeResponse
    suspend fun verifyCode(applicantId: String, verificationId: String, code: String): RequestCodeResponse
    suspend fun deleteImage(inspectionId: String, imageId: Int)
    fun applicantState(accessToken: String): SNSSDKState
}
