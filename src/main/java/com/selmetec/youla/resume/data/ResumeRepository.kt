/*
 * Exposes the user's resume to the domain layer as RxJava streams built on CvApi. Loading goes
 * through CvToResumeMapper, while saving and applying first map the resume with CvInputMapper.
 * Mutation payloads are inspected inside map. If the payload holds an error member, it is thrown
 * as ApplyForJobException, so the returned Completable ends with that error. Otherwise
 * ignoreElement discards the payload. Nationalities are converted entry by entry with
 * getNationality.
 */
package com.selmetec.youla.resume.data

import com.selmetec.youla.ApplyForJobMutation
import com.selmetec.youla.NationalityQuery
import com.selmetec.youla.RequestCvQuery
import com.selmetec.youla.SaveDraftMutation
import com.selmetec.youla.resume.data.api.CvApi
import com.selmetec.youla.resume.data.mapper.CvInputMapper
import com.selmetec.youla.resume.data.mapper.CvToResumeMapper
import com.selmetec.youla.resume.data.mapper.getNationality
import com.selmetec.youla.resume.domain.model.Resume
import com.selmetec.youla.type.CvInput
import com.apollographql.apollo.api.Optional
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ResumeRepository @Inject constructor(
        private val cvApi: CvApi,
        private val cvToResumeMapper: CvToResumeMapper,
        private val cvInputMapper: CvInputMapper
) {

    /**
     * Only the payload's cv object is mapped into the domain Resume, and an error from the API
     * stream passes through map untouched.
     */
    fun getResume(): Single<Resume> {
        return cvApi.loadCv()
                .map(this::toResume)
    }

    fun getNationalities(): Single<List<Resume.Nationality>> {
        return cvApi.getNationalities()
                .map(this::convertNationalities)
    }

    /**
     * The resume is mapped to CvInput when saveDraft is called, not when the Completable is
     * subscribed.
     */
    fun saveDraft(resume: Resume): Completable {
        val cvInput = cvInputMapper.invoke(resume)
        return cvApi.saveDraft(cvInput)
                .map(this::onSaveDraftData)
                .ignoreElement()
    }

    /**
     * A null resume leaves the CV variable absent, and presentIfNotNull does the same for a null
     * isAfterCall. For example, applyForJob("42", null, null) sends only the product id.
     */
    fun applyForJob(productId: String, isAfterCall: Boolean?, resume: Resume?): Completable {
        val cvInputOptional: Optional<CvInput> =
                if (resume == null) {
                    Optional.absent()
                } else {
                    Optional.present(cvInputMapper.invoke(resume))
                }

        return cvApi.applyForJob(productId, Optional.presentIfNotNull(isAfterCall), cvInputOptional)
                .map(this::onApplyForJobData)
                .ignoreElement()
    }

    /**
     * The list order from the server is kept, and each entry's nationality fragment becomes one
     * Resume.Nationality.
     */
    private fun convertNationalities(data: NationalityQuery.Data): List<Resume.Nationality> =
            data.nationalities.map {
                it.nationality.getNationality()
            }

    /**
     * Returns null when cv or saveCv is missing from the payload; otherwise any error member found
     * is thrown.
     */
    private fun onSaveDraftData(data: SaveDraftMutation.Data): Unit? =
            data.cv?.saveCv?.let { saveCv ->
                throwSaveDraftErrors(saveCv)
            }

    private fun onApplyForJobData(data: ApplyForJobMutation.Data): Unit? =
            data.cv?.respondToVacancy?.let { respondToVacancy ->
                throwApplyForJobErrors(respondToVacancy)
            }

    private fun toResume(data: RequestCvQuery.Data): Resume = cvToResumeMapper.invoke(data.cv)

    /**
     * Error variants are checked in a fixed priority: validation, then failed, then forbidden.
     * Only the first non-null one is thrown, with its message. A payload with none of them returns
     * Unit normally.
     */
    private fun throwApplyForJobErrors(respondToVacancy: ApplyForJobMutation.RespondToVacancy): Unit =
            with(respondToVacancy) {
                val validationError = onCvActionValidationError
                val failedError = onCvActionFailedError
                val forbiddenError = onCvActionForbiddenError
                when {
                    validationError != null ->
                        throw ApplyForJobException(validationError.message)
                    failedError != null ->
                        throw ApplyForJobException(failedError.message)
                    forbiddenError != null ->
                        throw ApplyForJobException(forbiddenError.message)
                }
            }

    /**
     * This uses the same priority as the apply-for-job check, and errors here are also raised as
     * ApplyForJobException, so callers catching that type see draft-save errors too.
     */
    private fun throwSaveDraftErrors(saveCv: SaveDraftMutation.SaveCv): Unit =
            with(saveCv) {
                val validationError = onCvActionValidationError
                val failedError = onCvActionFailedError
                val forbiddenError = onCvActionForbiddenError
                when {
                    validationError != null ->
                        throw ApplyForJobException(validationError.message)
                    failedError != null ->
                        throw ApplyForJobException(failedError.message)
                    forbiddenError != null ->
                        throw ApplyForJobException(forbiddenError.message)
                }
            }
}
