/*
 * Drives a verification-code screen by running two use cases and publishing their outcomes through
 * LiveData that the view observes. checkCode submits a code with an applicant id, and
 * sendVerification asks for a new code to be sent to an identifier. Each call launches in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared, and results are set on
 * its main-thread dispatcher.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.domain.CheckCodeUseCase
import com.ixrevan.sns.core.domain.RequestCodeUseCase
import com.ixrevan.sns.core.domain.model.Either
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel
import kotlinx.coroutines.launch

class SNSCheckVerificationCodeViewModel(
    commonRepository: CommonRepository,
    val checkCodeUseCase: CheckCodeUseCase,
    val requestCodeUseCase: RequestCodeUseCase
) : SNSBaseViewModel(commonRepository) {

    val code = MutableLiveData<String>()

    /**
     * Holds failures from checkCode only, kept apart from resendError so the screen can tell a
     * rejected code from a failed resend.
     */
    val error = MutableLiveData<Exception>()
    val checkCodeResult = MutableLiveData<RequestCodeResponse>()

    /**
     * Holds failures from sendVerification only.
     */
    val resendError = MutableLiveData<Exception>()
    val verificationResult = MutableLiveData<RequestCodeResponse>()

    lateinit var codeResponse: RequestCodeResponse

    fun checkCode(code: String, applicantId: String) {
        viewModelScope.launch {
            // Left carries the failure in a and Right carries the response in b, so each call sets
            // exactly one LiveData; a later call overwrites the earlier value.
            when (val result = checkCodeUseCase.run(CheckCodeUseCase.Params(code, applicantId))) {
                is Either.Left -> error.value = result.a
                is Either.Right -> checkCodeResult.value = result.b
            }
        }
    }

    /**
     * Requests a fresh code for the given identifier type and identifier, reporting the outcome
     * through resendError or verificationResult.
     */
    fun sendVerification(identifierType: String, identifier: String) {
        viewModelScope.launch {
            when (val result = requestCodeUseCase.run(RequestCodeUseCase.Params(identifierType, identifier))) {
                is Either.Left -> resendError.value = result.a
                is Either.Right -> verificationResult.value = result.b
            }
        }
    }
}
