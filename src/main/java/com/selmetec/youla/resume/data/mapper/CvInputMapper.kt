/*
 * Converts the domain Resume into the GraphQL CvInput used by the save-draft and apply mutations.
 * Every nullable field is wrapped with Optional.present, so a null Resume value is sent as an
 * explicit null rather than omitted. candidateStatus is passed without an Optional wrapper.
 */
package com.selmetec.youla.resume.data.mapper

import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.resume.domain.model.Resume
import com.selmetec.youla.type.CandidateStatus
import com.selmetec.youla.type.CvInput
import com.selmetec.youla.type.CvLocationInput
import com.apollographql.apollo.api.Optional
import javax.inject.Inject

class CvInputMapper @Inject constructor() {

    operator fun invoke(resume: Resume) = CvInput(
            imageId = Optional.present(resume.image?.takeIf { it.network }?.id),
            firstName = Optional.present(resume.firstName),
            lastName = Optional.present(resume.lastName),
            nationalityId = Optional.present(resume.nationality?.key),
            birthDate = Optional.present(resume.birthDate?.toInt()),
            email = Optional.present(resume.email),
            candidateStatus = convertCandidateStatus(resume.candidateStatus),
            location = Optional.present(convertLocation(resume.location))
    )

    /**
     * The when covers all three domain statuses as an expression, so a new Resume.CandidateStatus
     * value stops this compiling until it is mapped.
     */
    private fun convertCandidateStatus(status: Resume.CandidateStatus) =
            when (status) {
                Resume.CandidateStatus.ACTIVE -> CandidateStatus.CANDIDATE_ACTIVE
                Resume.CandidateStatus.OPEN -> CandidateStatus.CANDIDATE_OPEN
                Resume.CandidateStatus.INACTIVE -> CandidateStatus.CANDIDATE_INACTIVE
            }

    /**
     * A location with a null description is sent with an empty string, and coordinates are copied
     * as they are. A null location yields null.
     */
    private fun convertLocation(location: ExtendedLocation?) =
            if (location != null) {
                CvLocationInput(
                        description = location.description ?: "",
                        latitude = location.lat,
                        longitude = location.lng
                )
            } else {
                null
            }
}
