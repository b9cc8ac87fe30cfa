/*
 * Deletes images by id from the inspection of the applicant stored in settings, and returns the
 * ids it deleted. Any exception is turned into a failed Result through onWrapException.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.data.source.settings.SettingsRepository
import com.ixrevan.sns.core.domain.base.onWrapException

class DeleteDocumentImagesUseCase(val settingsRepository: SettingsRepository, val commonRepository: CommonRepository, val applicantRepository: ApplicantRepository) {

    suspend operator fun invoke(imageIds: List<String>): Result<List<String>> {
        return try {
            val applicant = commonRepository.getApplicantById(settingsRepository.applicantId)

            val result = mutableListOf<String>()
            // When the applicant has no inspection, nothing is deleted and the result is a success
            // with an empty list.
            applicant.inspectionId?.let { inspectionId ->
                imageIds.forEach {
                    // toInt throws on a non-numeric id, which falls into the catch. Ids deleted
                    // before that point are then left out of the returned Result.
                    applicantRepository.deleteImage(inspectionId, it.toInt())
                    result.add(it)
                }
            }

            Result.success(result)
        } catch (e: Exception) {
            Result.failure(onWrapException(commonRepository, e))
        }
    }

}
