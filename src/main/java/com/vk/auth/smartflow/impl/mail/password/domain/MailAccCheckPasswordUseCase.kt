/*
 * Passes email, sid and password unchanged to the repository and returns its Observable as the
 * check result.
 */
package com.vk.auth.smartflow.impl.mail.password.domain

import io.reactivex.rxjava3.core.Observable

internal class MailAccCheckPasswordUseCase(private val repository: MailAccCheckPasswordRepository) {

    fun invoke(
        email: String,
        sid: String,
        password: String
    ): Observable<Unit> {
        return repository.checkPassword(email, sid, password)
    }
}
