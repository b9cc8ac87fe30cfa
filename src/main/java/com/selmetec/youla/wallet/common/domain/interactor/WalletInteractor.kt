/*
 * Maps the repository's wallet into display values and passes the other wallet calls straight
 * through to the repository. Results are lazy Rx Single or Completable, so the repository is not
 * called until a caller subscribes.
 */
package com.selmetec.youla.wallet.common.domain.interactor

import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.data.repository.WalletRepository
import com.selmetec.youla.wallet.common.domain.model.WalletProfile
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class WalletInteractor @Inject constructor(
        private val walletRepository: WalletRepository,
        private val costFormatter: CostFormatter,
        private val resourceProvider: ResourceProvider
) {
    fun getWallet(): Single<Wallet> = walletRepository.getWallet()

    fun getProfileWallet(): Single<WalletProfile> {
        return getWallet().map {
            WalletProfile(
                    balance =
                    when {
                        // The status check comes first, so an inactive wallet always shows an
                        // empty balance. An active zero balance becomes "0" plus the short roubles
                        // string. Any other active balance goes through the price formatter.
                        it.status != Wallet.Status.ACTIVE -> ""
                        it.balance == 0 -> "${it.balance} ${resourceProvider.getString(R.string.roubles_short)}"
                        else -> costFormatter.priceFormatter.format(it.balance.toLong(), false)
                    },
                    isBalancePositive = it.balance > 0,
                    isShowBalance = it.status == Wallet.Status.ACTIVE,
                    isShowProgress = it.status == Wallet.Status.REQUISITES_PENDING,
                    isShowError = it.status == Wallet.Status.REQUISITES_REJECTED ||
                            it.status == Wallet.Status.REQUISITES_ERROR,
                    isNeedStatusExplanation = it.isNeedStatusExplanation()
            )
        }
    }

    fun setOnBoardingHidden(): Completable = walletRepository.setOnBoardingHidden()
}
