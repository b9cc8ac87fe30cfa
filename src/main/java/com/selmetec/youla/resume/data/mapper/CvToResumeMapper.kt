/*
 * Converts the RequestCvQuery payload into the domain Resume, mirroring CvInputMapper in the
 * opposite direction. Nullable fields stay null when the server omits them. Candidate status is
 * folded into the three domain values. A server image is rebuilt as a FeatureImage flagged
 * network, so a later CvInputMapper call sends its id back unchanged.
 */
package com.selmetec.youla.resume.data.mapper

import com.selmetec.youla.RequestCvQuery
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.resume.domain.model.Resume
import com.selmetec.youla.type.CandidateStatus
import javax.inject.Inject

class CvToResumeMapper @Inject constructor() {

    operator fun invoke(cv: RequestCvQuery.Cv) = Resume(
            image = convertImage(cv.image),
            firstName = cv.firstName,
            lastName = cv.lastName,
            nationality = cv.nationality?.nationality?.getNationality(),
            birthDate = cv.birthDate?.toLong(),
            phone = cv.phone,
            email = cv.email,
            candidateStatus = convertCandidateStatus(cv.candidateStatus),
            location = convertLocation(cv.location)
    )

    /**
     * Any CandidateStatus other than the three known ones falls back to ACTIVE.
     */
    private fun convertCandidateStatus(status: CandidateStatus) =
            when (status) {
                CandidateStatus.CANDIDATE_ACTIVE  -> Resume.CandidateStatus.ACTIVE
                CandidateStatus.CANDIDATE_OPEN -> Resume.CandidateStatus.OPEN
                CandidateStatus.CANDIDATE_INACTIVE -> Resume.CandidateStatus.INACTIVE
                else -> Resume.CandidateStatus.ACTIVE
            }

    /**
     * Description and coordinates are copied unchanged, and a missing location maps to null.
     */
    private fun convertLocation(location: RequestCvQuery.Location?) =
            if (location != null) {
                ExtendedLocation(
                        description = location.description,
                        lat = location.latitude,
                        lng = location.longitude
                )
            } else {
                null
            }

    /**
     * The url is stored as link, and network = true is the flag CvInputMapper checks before it
     * sends imageId.
     */
    private fun convertImage(image: RequestCvQuery.Image?) =
            if (image != null) {
                FeatureImage().also {
                    it.id = image.id
                    it.link = image.url
                    it.network = true
                }
            } else {
                null
            }
}
