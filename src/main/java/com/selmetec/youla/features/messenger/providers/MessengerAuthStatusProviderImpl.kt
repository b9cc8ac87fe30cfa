/*
 * Exposes authorization changes to the messenger as a Boolean stream. Repeated identical statuses
 * are dropped and the first distinct status is skipped, so subscribers see only later transitions.
 * For example, a stream of UNAUTHORIZED, UNAUTHORIZED, AUTHORIZED emits just true.
 */
package com.selmetec.youla.features.messenger.providers

import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.domain.provider.AuthStatus
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.messenger.providers.MessengerAuthStatusProvider

import io.reactivex.Flowable

@StabilityInferred(parameters = 0)
class MessengerAuthStatusProviderImpl(
    private val authStatusProvider: AuthStatusProvider,
) : MessengerAuthStatusProvider {

    override fun isAuthorized(): Flowable<Boolean> {
        return authStatusProvider.getAuthStatusChanges()
            .distinctUntilChanged()
            .skip(1)
            .map { it == AuthStatus.AUTHORIZED }
    }
}
