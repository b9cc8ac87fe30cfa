// Stand-in for the verification SDK copy's missing repository of applicant, configuration, texts and SDK state.
package com.ixrevan.sns.core.data.source.common

import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale

interface CommonRepository {
    suspend fun getApplicantById(applicantId: String, force: Boolean = false): Applicant
    fun getLocale(): Locale
    suspend fun setApplicantLanguage(applicantId: String, language: String)
    suspend fun getStringResources(language: String): Map<String, Any?>
    suspend fun getConfig(flowName: String?, force: Boolean = false): AppConfig
    suspend fun getClientIntegrationSettings(): Map<String, Any?>?
    suspend fun setSDKState(state: SNSSDKState)
}
