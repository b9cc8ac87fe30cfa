/*
 * Turns auth status changes into a Boolean stream of whether the user is authorized. Repeated
 * statuses are ignored and the first distinct status is dropped, so only later changes are
 * emitted.
 */
package com.selmetec.youla.messenger.providers

import com.selmetec.youla.domain.provider.AuthStatus
import com.selmetec.youla.domain.provider.AuthStatusProvider
import io.reactivex.Flowable

class MessengerAuthStatusProviderImpl(
    private val authStatusProvider: AuthStatusProvider
) : MessengerAuthStatusProvider {

    override fun isAuthorized(): Flowable<Boolean> {
        return authStatusProvider.getAuthStatusChanges()
            .distinctUntilChanged()
            .skip(1L)
            .map { authStatus -> authStatus == AuthStatus.AUTHORIZED }
    }

}
