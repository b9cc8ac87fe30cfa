/*
 * Decides whether an active-seller alert should open by itself, and in which autoShow mode. An A/B
 * flag gates the flow, and ActiveSellerStatusChecker reports whether the feature is live. The
 * current user's active-seller data is then compared with values in ActiveSellerStorage, which is
 * read but not written here. Any failure or skipped step yields an empty Optional.
 */
package com.selmetec.youla.activeseller.landing.domain.alert_checker

import com.selmetec.youla.activeseller.landing.data.ActiveSellerStorage
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.utils.rx.Optional
import io.reactivex.Single
import javax.inject.Inject

class ActiveSellerAlertChecker @Inject constructor(
        private val abConfigProvider: AbConfigProvider,
        private val userInfoProvider: CurrentUserInfoProvider,
        private val activeSellerStorage: ActiveSellerStorage,
        private val activeSellerStatusChecker: ActiveSellerStatusChecker
) {

    /**
     * Single.defer re-reads the A/B flag and storage on each subscription, so a reused Single
     * still sees later changes.
     */
    fun getActiveSellerStatus(): Single<Optional<WrappedActiveSellerStatus>> =
            Single.defer {
                if (abConfigProvider.provideAbTestConfig().tests.activeSellerEnabled) {
                    // When the feature is not started, filter yields an empty Maybe and
                    // flatMapSingle signals NoSuchElementException; onErrorReturn below turns that
                    // into an empty Optional.
                    activeSellerStatusChecker.loadIsActiveSellerFeatureStarted()
                            .filter { isFeatureLaunchedAndToggled -> isFeatureLaunchedAndToggled }
                            .flatMapSingle { userInfoProvider.userSingle }
                            .map { user ->
                                val isActiveSeller = user.activeSeller?.isActive.orFalse()
                                val statusActivationTime = user.activeSeller?.activateTime ?: 0L
                                // Stored 100 and user time 200 give true; equal values give false,
                                // so the same activation is not reported twice.
                                val isStatusActivationTimeUpdated = activeSellerStorage.activeStatusActivationTime < statusActivationTime
                                val isShownOnSession = activeSellerStorage.shownDuringSession

                                // Branch order matters: an inactive user gets the main prompt only
                                // if it was not shown this session, while an active user gets the
                                // status alert only when activation is newer than stored.
                                when {
                                    !isActiveSeller && !isShownOnSession -> {
                                        Optional(
                                                WrappedActiveSellerStatus(
                                                        autoShow = MAIN_AUTO,
                                                )
                                        )
                                    }
                                    isActiveSeller && isStatusActivationTimeUpdated -> {
                                        Optional(
                                                WrappedActiveSellerStatus(
                                                        activateTime = statusActivationTime,
                                                        autoShow = GETSTATUS_AUTO
                                                )
                                        )
                                    }
                                    else -> {
                                        Optional<WrappedActiveSellerStatus>(null)
                                    }
                                }
                            }
                            .onErrorReturn { Optional<WrappedActiveSellerStatus>(null) }
                } else {
                    Single.just(Optional<WrappedActiveSellerStatus>(null))
                }
            }
}
