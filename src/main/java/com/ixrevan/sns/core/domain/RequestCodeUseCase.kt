/*
 * Requests a code for the current applicant: it reads the applicant id from settings, builds a
 * RequestCode from the literal "applicant" plus the caller's identifier type and identifier, and
 * returns the repository response as Either.Right. The repositories are passed in directly or
 * taken from the ServiceLocator.
 */
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCode
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.data.source.settings.SettingsRepository
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

class RequestCodeUseCase(
    commonRepository: CommonRepository,
    private val settingsRepository: SettingsRepository,
    private val applicantRepository: ApplicantRepository
) : BaseUseCase<RequestCodeUseCase.Params, RequestCodeResponse>(commonRepository) {

    data class Params(
        val identifierType: String,
        val identifier: String
    )

    constructor(serviceLocator: ServiceLocator) : this(
        commonRepository = serviceLocator.commonRepository,
        settingsRepository = serviceLocator.settingsRepository,
        applicantRepository = serviceLocator.applicantRepository
    )

    override suspend fun run(params: Params): Either<Exception, RequestCodeResponse> {
        return try {
            val applicantId = settingsRepository.getApplicantId()
            val requestCode = RequestCode("applicant", params.identifierType, params.identifier)
            Either.Right(applicantRepository.requestCode(applicantId, requestCode))
        } catch (ex: Exception) {
            // The exception is returned as a Left unchanged, without the onWrapException step used
            // by the string-resources use case.
            Either.Left(ex)
        }
    }
}
