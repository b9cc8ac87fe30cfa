/*
 * Decides whether an active-seller alert applies to the current user and returns the result as an
 * optional status. The A/B flag is read inside a deferred Single, so each subscription checks the
 * flag at that moment. When the flag is on, the current user is fetched and combined with the
 * stored activation time and the popup flag.
 */
package com.selmetec.youla.activeseller.landing.domain

import com.selmetec.youla.activeseller.landing.data.ActiveSellerStorage
import com.selmetec.youla.models.user.UserEntity
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.utils.rx.Optional
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject

class ActiveSellerAlertChecker @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val userInfoProvider: CurrentUserInfoProvider,
    private val activeSellerStorage: ActiveSellerStorage
) {
    val activeSellerStatus: Single<Optional<WrappedActiveSellerStatus>>
        get() = Single.defer {
            createStatusSource()
        }

    private fun createStatusSource(): SingleSource<Optional<WrappedActiveSellerStatus>> = if (abConfigProvider.provideAbTestConfig().tests.activeSellerEnabled) {
        userInfoProvider.userSingle.map { createStatus(it) }
    } else {
        // When the flag is off, an empty Optional is returned and the user source is never
        // subscribed.
        Single.just(Optional(null))
    }

    private fun createStatus(user: UserEntity): Optional<WrappedActiveSellerStatus> {
        val isActive = user.activeSeller?.isActive.orFalse()
        val activateTime = user.activeSeller?.activateTime ?: 0L
        val requiredProductsCount = user.activeSeller?.requiredProductsCount ?: 5

        // With no active-seller data, activateTime is 0, so any stored value of 0 or more makes
        // this false.
        val isActivationTimePassed = activeSellerStorage.activeStatusActivationTime < activateTime
        val startFeaturePopupShowed = activeSellerStorage.startFeaturePopupShowed

        // A newer activation of an active seller wins and carries activateTime. Otherwise, while
        // the start popup is not marked shown, a status with time 0 is returned. For example, an
        // inactive user who has not seen the popup gets false with count 5 when the data is
        // missing.
        val status = when {
            isActive && isActivationTimePassed -> WrappedActiveSellerStatus(isActive, requiredProductsCount, activateTime)
            !startFeaturePopupShowed -> WrappedActiveSellerStatus(isActive, requiredProductsCount)
            else -> null
        }
        return Optional(status)
    }
}
