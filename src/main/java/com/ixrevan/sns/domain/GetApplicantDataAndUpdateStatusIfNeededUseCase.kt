/*
 * Builds the applicant screen data in one pass. It loads the applicant and its required documents
 * and matches the applicant language to the device locale. It copies the applicant's moderation
 * comment into rejected applicant-data documents that have none. It moves an applicant still in
 * Init to pending once every document is submitted. Finally, it publishes the derived SDK state
 * through commonRepository.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.DocumentComparator
import com.ixrevan.sns.core.data.model.ReviewStatusType
import com.ixrevan.sns.core.data.model.getSDKStatus
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.data.source.settings.SettingsRepository
import com.ixrevan.sns.core.domain.base.onWrapException

/**
 * Выполняет загрузку и парсинг данных по заявке.
 * В случае всех загруженных документов - переводит заявку в состояние pending
 * Сообщает о текущем состоянии с помощью commonRepository
 */
class GetApplicantDataAndUpdateStatusIfNeededUseCase(private val commonRepository: CommonRepository, private val applicantRepository: ApplicantRepository, private val settingsRepository: SettingsRepository) {

    constructor(serviceLocator: ServiceLocator): this(
        commonRepository = serviceLocator.commonRepository,
        applicantRepository = serviceLocator.applicantRepository,
        settingsRepository = serviceLocator.settingsRepository
    )

    data class SNSApplicantData(
        val applicant: Applicant,
        val documents: List<Document>
    )

    /**
     * force is passed unchanged to both repository reads, getApplicantById and
     * getRequiredDocuments.
     */
    suspend operator fun invoke(force: Boolean): Result<SNSApplicantData> {
        return try {
            val applicantId = settingsRepository.applicantId
            var applicant = commonRepository.getApplicantById(applicantId, force)

            val locale = commonRepository.getLocale()
            // The comparison ignores case, so "EN" and "en" cause no update. Only the stored
            // language is changed; the local applicant keeps its old lang.
            if (!locale.language.equals(applicant.lang, ignoreCase = true)) {
                commonRepository.setApplicantLanguage(applicant.id, locale.language)
            }

            // The order of the returned documents comes entirely from DocumentComparator, which is
            // built from this applicant.
            var documents = applicantRepository.getRequiredDocuments(applicantId, force).sortedWith(DocumentComparator(applicant))

            val docs = arrayListOf<Document>()
            for (d in documents) {
                var doc = d

                // The check reads the document's own review comment, but the fill writes into
                // result.review. A document with no result keeps a null result.
                if (d.type.isApplicantData() && d.isRejected) {
                    val moderationComment = d?.review?.moderationComment
                    if (moderationComment.isNullOrEmpty()) {
                        // If the applicant review has no moderation comment either, this sets
                        // null.
                        val newDocReview = doc.result?.review?.copy(moderationComment = applicant.review.result?.moderationComment)
                        val newDocResult = doc.result?.copy(review = newDocReview)
                        doc = doc.copy(result = newDocResult)
                    }
                }

                docs.add(doc)
            }

            // all() is true on an empty list, so an Init applicant with no required documents is
            // also set to pending.
            if (applicant.status == ReviewStatusType.Init && docs?.all { it.isSubmitted } == true) {
                // The review returned by setPending replaces the old one, so the returned
                // applicant and getSDKStatus see the new state.
                applicant.review = applicantRepository.setPending(applicantId)
            }

            // A null status from getSDKStatus means the SDK state is left unchanged.
            getSDKStatus(applicant, docs)?.let {
                commonRepository.setSDKState(it)
            }

            Result.success(SNSApplicantData(applicant = applicant, documents = docs))
        } catch (e: Exception) {
            Result.failure(onWrapException(commonRepository, e))
        }
    }

}
