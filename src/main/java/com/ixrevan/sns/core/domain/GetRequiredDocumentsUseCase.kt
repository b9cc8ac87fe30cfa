/*
 * Loads the current applicant and its required documents, sorts the documents with a comparator
 * built from that applicant, and pushes any SDK status derived from them into the common
 * repository. The applicant id comes from settings and the force flag is passed to both fetches;
 * any exception becomes a failed Result instead of propagating.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.DocumentComparator
import com.ixrevan.sns.core.data.model.getSDKStatus
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.data.source.settings.SettingsRepository

class GetRequiredDocumentsUseCase(
    private val commonRepository: CommonRepository,
    private val applicantRepository: ApplicantRepository,
    private val settingsRepository: SettingsRepository
) {

    suspend operator fun invoke(force: Boolean): Result<List<Document>> {
        return try {
            val applicantId = settingsRepository.getApplicantId()
            val applicant = commonRepository.getApplicantById(applicantId, force)

            // The status is computed on the already sorted list; when getSDKStatus returns null
            // the stored SDK state is left untouched.
            val documents = applicantRepository.getRequiredDocuments(applicantId, force).sortedWith(DocumentComparator(applicant)).apply {
                getSDKStatus(applicant, this)?.let { status ->
                    commonRepository.setSDKState(status)
                }
            }
            Result.success(documents)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
