/*
 * Reads the user's wallet from WalletRepository, turns it into the profile shown in the UI, and
 * marks onboarding as hidden. getProfileWallet reuses getWallet and maps the result through the
 * private toWalletProfile. That mapping formats the balance and derives display flags from the
 * wallet status.
 */
package com.selmetec.youla.wallet.domain

import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.WalletRepository
import com.selmetec.youla.wallet.data.models.Wallet
import com.selmetec.youla.wallet.models.WalletProfile
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Бизнесовые данные модуля
 * */
class WalletInteractor @Inject constructor(
    private val walletRepository: WalletRepository,
    private val costFormatter: CostFormatter,
    private val resourceProvider: ResourceProvider
) {

    /**
     * Возвращает профиль кошелька
     * */
    fun getProfileWallet(): Single<WalletProfile> {
        return getWallet().map { wallet -> wallet.toWalletProfile() }
    }

    /**
     * Возвращает данные кошелька
     * */
    fun getWallet(): Single<Wallet> {
        return walletRepository.getWallet()
    }

    /**
     * Помечает онбоардинг скрытым
     * */
    fun setOnBoardingHidden(): Completable {
        return walletRepository.setOnBoardingHidden()
    }

    private fun Wallet.toWalletProfile(): WalletProfile {
        val title = resourceProvider.getString(R.string.wallet)
        // The balance text is blank unless the wallet is ACTIVE. A zero balance is written as "0"
        // plus the short roubles string, and any other amount goes through the price formatter.
        val balanceText = if (status == Wallet.Status.ACTIVE) {
            if (balance == 0) {
                balance.toString() + " " + resourceProvider.getString(R.string.roubles_short)
            } else {
                costFormatter.priceFormatter.format(balance.toLong(), false)
            }
        } else {
            ""
        }
        // isBalancePositive does not check status, so an inactive wallet with a positive balance
        // still reports true. Each status flag holds for one status, except isRejected, which
        // covers both REQUISITES_REJECTED and REQUISITES_ERROR.
        val isBalancePositive = balance > 0
        val isActive = status == Wallet.Status.ACTIVE
        val isRejected = status == Wallet.Status.REQUISITES_REJECTED || status == Wallet.Status.REQUISITES_ERROR
        val isPending = status == Wallet.Status.REQUISITES_PENDING
        val isOnBoarding = status == Wallet.Status.ONBOARDING

        return WalletProfile(
            wallet = this,
            title = title,
            balance = balanceText,
            isBalancePositive = isBalancePositive,
            isShowBalance = isActive,
            isShowProgress = isPending,
            isShowError = isRejected,
            isFirstShow = isOnBoarding
        )
    }
}
