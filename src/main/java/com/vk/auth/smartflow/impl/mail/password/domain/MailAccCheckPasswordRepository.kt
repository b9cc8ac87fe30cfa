/*
 * Contract for checking a mail account password. It emits Unit when the check succeeds.
 */
package com.vk.auth.smartflow.impl.mail.password.domain

import io.reactivex.rxjava3.core.Observable

interface MailAccCheckPasswordRepository {

    fun checkPassword(
        email: String,
        sid: String,
        password: String
    ): Observable<Unit>
}
