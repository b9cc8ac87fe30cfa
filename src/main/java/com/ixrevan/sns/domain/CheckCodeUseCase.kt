/*
 * Checks a code against the current applicant and turns both the result and any failure into an
 * Either value. run reads the applicant id from settings first and then sends it to the repository
 * together with the verification id and code from Params. The second constructor takes all three
 * repositories from a ServiceLocator.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.data.source.settings.SettingsRepository
import com.ixrevan.sns.core.domain.base.BaseUseCase
import com.ixrevan.sns.core.domain.model.Either

class CheckCodeUseCase(
    commonRepository: CommonRepository,
    private val settingsRepository: SettingsRepository,
    private val applicantRepository: ApplicantRepository
) : BaseUseCase<CheckCodeUseCase.Params, RequestCodeResponse>(commonRepository) {

    /**
     * Any Exception thrown by either repository call becomes Either.Left, so callers see failures
     * as values and never as exceptions.
     */
    override suspend fun run(params: Params): Either<Exception, RequestCodeResponse> {
        return try {
            val applicantId = settingsRepository.getApplicantId()
            val code = applicantRepository.verifyCode(
                applicantId,
                params.verificationId,
                params.code
            )
            Either.Right(code)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }

    data class Params(val verificationId: String, val code: String)

    constructor(serviceLocator: ServiceLocator) : this(
        serviceLocator.commonRepository,
        serviceLocator.settingsRepository,
        serviceLocator.applicantRepository
    )
}
