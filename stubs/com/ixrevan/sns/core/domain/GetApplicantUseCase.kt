// Stand-in for the verification SDK copy's missing use case that loads the session's applicant.
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.data.source.settings.SettingsRepository

class GetApplicantUseCase(
    private val commonRepository: CommonRepository,
    private val settingsRepository: SettingsRepository,
) {
    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.commonRepository, serviceLocator.settingsRepository)

    suspend operator fun invoke(force: Boolean = false): Result<Applicant> =
        runCatching { commonRepository.getApplicantById(settingsRepository.applicantId, force) }
}
