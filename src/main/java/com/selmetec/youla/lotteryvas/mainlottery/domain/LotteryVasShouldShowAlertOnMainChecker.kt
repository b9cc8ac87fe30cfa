/*
 * Decides whether the main screen should show the lottery alert, producing a wrapped status that
 * is NOT_VALID whenever it should not. Cheap local checks (authorisation, A/B flag, session flag)
 * run first and return before any network call; otherwise the API status is mapped to a
 * LotteryStatus, and errors are logged and treated as NOT_VALID. A final filter hides showable
 * statuses when the main popup time stored by the mark-as-shown interactor falls on today.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain

import com.selmetec.youla.lotteryvas.mainlottery.data.LotteryVasStorage
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.ExtendedLotteryStatus
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryStatus
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.WrappedLotteryStatus
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.providers.CurrentUserInfoProvider
import com.selmetec.youla.utils.datetime.isSameDay
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class LotteryVasShouldShowAlertOnMainChecker @Inject constructor(
    private val userInfoProvider: CurrentUserInfoProvider,
    private val abConfigProvider: AbConfigProvider,
    private val lotteryVasStorage: LotteryVasStorage,
    private val lotteryStatusInteractor: LotteryStatusInteractor
) {

    private fun checkStatus(): Single<WrappedLotteryStatus> {

        if (!userInfoProvider.isAuthorised()) {
            return Single.just(WrappedLotteryStatus(LotteryStatus.NOT_VALID, null))
        }

        if (!abConfigProvider.provideAbTestConfig().tests.lotteryVasEnabled) {
            return Single.just(WrappedLotteryStatus(LotteryStatus.NOT_VALID, null))
        }

        if (lotteryVasStorage.popupShownDuringSession) {
            return Single.just(WrappedLotteryStatus(LotteryStatus.NOT_VALID, null))
        }

        return lotteryStatusInteractor.getLotteryStatus()
            .map { status ->
                val lotteryStatus = status.toLotteryStatus()
                WrappedLotteryStatus(lotteryStatus, status)
            }
            .onErrorReturn { error ->
                Timber.e(error)
                WrappedLotteryStatus(LotteryStatus.NOT_VALID, null)
            }
    }

    /**
     * Branches are tested in order, so an available product wins over an active one; a product
     * that only waits for payment yields NOT_VALID, and no products at all means
     * NEED_CREATE_PRODUCT.
     */
    private fun ExtendedLotteryStatus.toLotteryStatus(): LotteryStatus {
        return when {
            !isLotteryActive -> LotteryStatus.NOT_VALID
            hasAvailableProduct -> LotteryStatus.ACTIVE
            hasActiveProduct -> LotteryStatus.NEED_BUY_VAS
            hasAvailableWaitPaymentProduct -> LotteryStatus.NOT_VALID
            else -> LotteryStatus.NEED_CREATE_PRODUCT
        }
    }

    /**
     * defer runs the checks on each subscription, so storage and A/B state are read fresh.
     * Example: ACTIVE with the main popup already shown earlier today becomes NOT_VALID.
     */
    fun lotteryStatus(): Single<WrappedLotteryStatus> {
        return Single.defer { checkStatus() }
            .map { status ->
                // The popup on the main screen is shown at most once a day
                if (status.lotteryStatus == LotteryStatus.ACTIVE
                    || status.lotteryStatus == LotteryStatus.NEED_BUY_VAS
                    || status.lotteryStatus == LotteryStatus.NEED_CREATE_PRODUCT
                ) {
                    if (isSameDay(lotteryVasStorage.popupShownOnMainAt, System.currentTimeMillis())) {
                        WrappedLotteryStatus(LotteryStatus.NOT_VALID, null)
                    } else {
                        status
                    }
                } else {
                    WrappedLotteryStatus(LotteryStatus.NOT_VALID, null)
                }
            }
    }
}
