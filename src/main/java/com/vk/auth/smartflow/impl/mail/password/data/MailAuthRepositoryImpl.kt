/*
 * Checks a mail password in two network steps. First the mail API checks the password for the sid.
 * Only if the account is validated does the auth API confirm success for the same sid. Errors from
 * either call are wrapped into AccPasswordValidationException subtypes, and outcomes that are not
 * validated become errors too. Subscribers therefore get either Unit or a typed exception.
 */
package com.vk.auth.smartflow.impl.mail.password.data

import com.vk.api.generated.auth.dto.AuthOnSuccessValidationResponseDto
import com.vk.auth.api.models.authbypassword.AccPasswordValidationException
import com.vk.auth.smartflow.impl.mail.password.domain.MailAccCheckPasswordRepository
import com.vk.superapp.api.contract.SuperappApi
import com.vk.superapp.api.dto.auth.vkidmail.model.MailCheckPasswordResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class MailAuthRepositoryImpl(
    private val vkAuthApi: SuperappApi.VkAuth,
    private val mailAuthApi: SuperappApi.VkIdMail
) : MailAccCheckPasswordRepository {

    /**
     * Email is ignored; only sid and password reach the API. The check is subscribed on the io
     * scheduler.
     */
    override fun checkPassword(
        email: String,
        sid: String,
        password: String
    ): Observable<Unit> = mailAuthApi
        .checkPassword(password = password, sid = sid)
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext { wrapCheckError(it) }
        .flatMapObservable { handleCheckResult(sid, it) }

    private fun wrapCheckError(throwable: Throwable) =
        Single.error<MailCheckPasswordResult>(AccPasswordValidationException.CheckPasswordException(throwable))

    /**
     * Restore becomes NeedAccRestore, while Sms and CallReset both fail as CheckPasswordException
     * with an IllegalStateException cause.
     */
    private fun handleCheckResult(sid: String, checkResult: MailCheckPasswordResult): Observable<Unit> = when (checkResult) {
        is MailCheckPasswordResult.AccountValidated -> validateOnSuccess(sid)
        is MailCheckPasswordResult.Restore -> Observable.error { createRestoreError() }
        is MailCheckPasswordResult.Sms, is MailCheckPasswordResult.CallReset -> Observable.error { createCheckError() }
    }

    /**
     * The wrapping comes before flatMap, so a wrong next step is not rewrapped as
     * ValidationFailedException.
     */
    private fun validateOnSuccess(sid: String): Observable<Unit> = vkAuthApi.authOnSuccessValidation(sid)
        .onErrorResumeNext { wrapValidationError(it) }
        .flatMap { checkNextStep(it) }

    private fun wrapValidationError(throwable: Throwable): Observable<AuthOnSuccessValidationResponseDto> = Observable.error(
        AccPasswordValidationException.ValidationFailedException(throwable)
    )

    /**
     * Only MAILRU_MIMICRY_GET_SILENT_TOKEN counts as success. Any other step, such as a different
     * enum value, fails with ValidationWrongNextStepException, which carries that step.
     */
    private fun checkNextStep(validationResponse: AuthOnSuccessValidationResponseDto): Observable<Unit> {
        return if (validationResponse.nextStep == AuthOnSuccessValidationResponseDto.NextStepDto.MAILRU_MIMICRY_GET_SILENT_TOKEN) {
            Observable.just(Unit)
        } else {
            Observable.error(AccPasswordValidationException.ValidationWrongNextStepException(validationResponse.nextStep))
        }
    }

    private fun createRestoreError(): Throwable = AccPasswordValidationException.NeedAccRestore(Exception())

    private fun createCheckError(): Throwable = AccPasswordValidationException.CheckPasswordException(IllegalStateException())

}
