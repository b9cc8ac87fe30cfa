// Stand-in for the verification SDK copy's missing service locator; its repositories reach no verification service.
package com.ixrevan.sns.core

import com.google.gson.Gson
import com.ixrevan.sns.core.common.StringRepository
import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.ApplicantReview
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCode
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.data.source.settings.SettingsRepository
import java.io.IOException
import java.util.Locale

/**
 * The repositories, settings and session of one verification flow. This build reaches no
 * verification service: every call that would go to it fails with an IOException, which the use
 * cases report as SNSException.Network.
 */
class ServiceLocator(
    val session: Session,
    val flowName: String? = null,
    applicantId: String = "",
    /** The agreement the applicant accepts first; the host supplies none in this build. */
    val agreement: Agreement? = null,
) {
    class Session(val accessToken: String, val locale: Locale = Locale.getDefault())

    val gson: Gson = Gson()

    val stringRepository: StringRepository = StringRepository()

    val settingsRepository: SettingsRepository = SettingsRepository { applicantId }

    val commonRepository: CommonRepository = OfflineCommonRepository(session.locale)

    val applicantRepository: ApplicantRepository = OfflineApplicantRepository()

    @JvmName("getCommonRepositoryCall")
    fun getCommonRepository(): CommonRepository = commonRepository
}

private fun unreachable(): Nothing = throw IOException("The verification service is not reachable in this build")

private class OfflineCommonRepository(private val locale: Locale) : CommonRepository {
    @Volatile
    private var state: SNSSDKState = SNSSDKState.Initial

    override suspend fun getApplicantById(applicantId: String, force: Boolean): Applicant = unreachable()
    override fun getLocale(): Locale = locale
    override suspend fun setApplicantLanguage(applicantId: String, language: String) = unreachable()
    override suspend fun getStringResources(language: String): Map<String, Any?> = unreachable()
    override suspend fun getConfig(flowName: String?, force: Boolean): AppConfig = unreachable()
    // Unlike the calls that throw, this one answers null, so a caller sees no integration settings
    // rather than a network failure.
    override suspend fun getClientIntegrationSettings(): Map<String, Any?>? = null
    // The state is only kept in this object; nothing is sent on to a service.
    override suspend fun setSDKState(state: SNSSDKState) {
        this.state = state
    }
}

private class OfflineApplicantRepository : ApplicantRepository {
    override suspend fun getRequiredDocuments(applicantId: String, force: Boolean): List<Document> = unreachable()
    override suspend fun setPending(applicantId: String): ApplicantReview = unreachable()
    override suspend fun requestCode(applicantId: String, requestCode: RequestCode): RequestCodeResponse = unreachable()
    override suspend fun verifyCode(applicantId: String, verificationId: String, code: String): RequestCodeResponse = unreachable()
    override suspend fun deleteImage(inspectionId: String, imageId: Int) = unreachable()
    override fun applicantState(accessToken: String): SNSSDKState = unreachable()
}
