/*
 * Runs the phone reuse check and maps each response to a verdict, then switches to the matching
 * provider stream. NoPhoneReuse goes straight to the no-reuse stream. WaitForPhoneReuse first
 * notifies the callback, then delays the reuse-required stream by the validated timeout.
 */
package com.vk.auth.phonereuse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

class PhoneReuseInteractor<T : Any>(
    private val provider: AfterCheckPhoneReuseObservableProvider<T>,
    private val phoneReuseCheckDelegate: PhoneReuseCheckDelegate<T>,
    private val phoneReuseResponseToVerdictMapper: PhoneReuseResponseToVerdictMapper<T>,
    private val phoneReuseCallback: PhoneReuseCallback,
    private val timeoutValidator: PhoneReuseTimeoutValidator
) {

    fun checkPhoneReuseAndProceedFlow(): Observable<T> = applyVerdictFlow(phoneReuseCheckDelegate.getCheckPhoneReuseRequestObservable())

    private fun applyVerdictFlow(observable: Observable<T>): Observable<T> {
        // Each emitted response is resolved on its own, and the resulting streams are merged into
        // one output.
        return observable.flatMap { checkVerdictAndResolve(it) }
    }

    private fun checkVerdictAndResolve(checkPhoneReuseResponse: T): ObservableSource<T> {
        return when (val verdict = phoneReuseResponseToVerdictMapper.mapResponseToVerdict(checkPhoneReuseResponse)) {
            PhoneReuseVerdict.NoPhoneReuse -> {
                provider.getOnNoPhoneReuseNeededObservable(checkPhoneReuseResponse)
            }
            is PhoneReuseVerdict.WaitForPhoneReuse -> {
                // Fires synchronously when the response is mapped, before the timer starts.
                phoneReuseCallback.onPhoneReuseRequired()
                PhoneReuseDelayDelegate<T>().startObservableAfterDelay(
                    provider.getOnPhoneReuseRequiredObservable(checkPhoneReuseResponse),
                    timeoutValidator.validateTimeout(verdict.phoneReuseTimeoutMs)
                )
            }
        }
    }
}
