/*
 * Fetches the applicant state for the session's access token and wraps it in a Result. Failures
 * are passed through onWrapException, as in the other use cases.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.base.onWrapException

class GetApplicantStateUseCase(private val commonRepository: CommonRepository, private val applicantRepository: ApplicantRepository, private val accessToken: String) {

    /**
     * The token is read once here, so this instance keeps using it even if the session token
     * changes later.
     */
    constructor(serviceLocator: ServiceLocator): this(
        commonRepository = serviceLocator.commonRepository,
        applicantRepository = serviceLocator.applicantRepository,
        accessToken = serviceLocator.session.accessToken
    )

    /**
     * This invoke is not suspending, so the repository call runs on the caller's thread.
     */
    operator fun invoke() =
        try {
            Result.success(applicantRepository.applicantState(accessToken))
        } catch (e: Exception) {
            Result.failure(onWrapException(commonRepository, e))
        }
}
