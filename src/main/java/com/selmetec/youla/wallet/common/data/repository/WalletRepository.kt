/*
 * Maps the wallet API's current-wallet query and create-wallet mutation results into the app's
 * Wallet model. It also keeps a shared-preferences flag that decides whether an onboarding URL is
 * surfaced. Both read paths share one WalletFragment builder that picks the status. A non-blank
 * onboarding URL forces ONBOARDING; otherwise the KYC properties status is checked, then the
 * wallet's own active state. Once setOnBoardingHidden has run, later getWallet results drop the
 * onboarding URL.
 */
package com.selmetec.youla.wallet.common.data.repository

import android.content.SharedPreferences
import com.selmetec.youla.CreateWalletMutation
import com.selmetec.youla.WalletCurrentQuery
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.type.WalletPropertiesStatus
import com.selmetec.youla.type.WalletStatus
import com.selmetec.youla.wallet.common.data.api.WalletApi
import com.selmetec.youla.wallet.common.data.models.Wallet
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import com.selmetec.youla.fragment.Wallet as WalletFragment

// Preference flag: whether the wallet onboarding may still be shown
private const val WALLET_ONBOARDING = "wallet_onboarding"

class WalletRepository @Inject constructor(
    private val api: WalletApi,
    @DefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {

    /**
     * API results are mapped synchronously, and API errors pass through as errors of the returned
     * Single.
     */
    fun getWallet(): Single<Wallet> {
        return api.getCurrentWallet().map { mapCurrentWalletData(it) }
    }

    private fun mapCurrentWalletData(data: WalletCurrentQuery.Data): Wallet {
        return data
            .buildCurrentWallet()
    }

    private fun WalletCurrentQuery.Data.buildCurrentWallet(): Wallet {
        // The flag defaults to true when it was never written, so onboarding stays visible until
        // setOnBoardingHidden stores false.
        val hideOnBoarding = !sharedPreferences.getBoolean(WALLET_ONBOARDING, true)

        // When onboarding is hidden, the URL is forced blank, which rules out the ONBOARDING
        // status later on. A missing onBoarding node also yields a blank URL.
        val onBoardingUrl = when {
            hideOnBoarding -> ""
            else -> this
                .walletCurrent
                ?.onWalletNotFound
                ?.onBoarding ?: ""
        }

        val wallet = this
            .walletCurrent
            ?.wallet

        // Without a wallet node, the result is a placeholder with an empty id and email and a zero
        // balance. For example, a not-found response carrying an onboarding URL becomes
        // ONBOARDING, and one without a URL becomes NEW.
        return when (wallet) {
            null -> Wallet(
                status = when {
                    onBoardingUrl.isNotBlank() -> Wallet.Status.ONBOARDING
                    else -> Wallet.Status.NEW
                },
                id = "",
                balance = 0,
                email = "",
                onBoardingUrl = onBoardingUrl
            )
            else -> wallet.buildWallet(wallet.properties?.status, onBoardingUrl)
        }
    }

    fun createWallet(): Single<Wallet> {
        return api.createWallet().map { mapCreateWalletData(it) }
    }

    private fun mapCreateWalletData(data: CreateWalletMutation.Data): Wallet {
        return data
            .buildWallet()
    }

    /**
     * A null link anywhere in the wallet.create.wallet.wallet chain gives the ONBOARDING
     * placeholder, with every number zero and every string empty.
     */
    private fun CreateWalletMutation.Data.buildWallet(): Wallet {
        val wallet = this
            .wallet
            ?.create
            ?.wallet
            ?.wallet
        val walletKycStatus = wallet?.properties?.status

        // A created wallet gets a blank onboarding URL, so its status comes only from the KYC
        // status and the active state, never from the onboarding rule.
        return when (wallet) {
            null -> Wallet(
                status = Wallet.Status.ONBOARDING,
                id = "",
                balance = 0,
                minSum = 0,
                recommendSum = 0,
                offerUrl = "",
                email = "",
                onBoardingUrl = "",
                createdAt = 0L
            )
            else -> wallet.buildWallet(walletKycStatus, "")
        }
    }

    fun setOnBoardingHidden(): Completable {
        // The write is deferred until subscription. apply() updates the in-memory preferences at
        // once and writes to disk asynchronously.
        return Completable.fromAction {
            sharedPreferences
                .edit()
                .putBoolean(WALLET_ONBOARDING, false)
                .apply()
        }
    }

    private fun WalletFragment.buildWallet(
        requisitesStatus: WalletPropertiesStatus?,
        onBoardingUrl: String
    ): Wallet {
        // A non-blank onboarding URL outranks every KYC and activity state.
        val walletStatus = when {
            onBoardingUrl.isBlank() -> resolveRequisitesStatus(requisitesStatus)
            else -> Wallet.Status.ONBOARDING
        }

        // Null numbers become 0 and null strings become empty. createdAtTimestamp is multiplied by
        // 1000, so 42 becomes 42000, and a missing timestamp gives 0L.
        return Wallet(
            status = walletStatus,
            id = this.id.orEmpty(),
            balance = this.balance ?: 0,
            minSum = this.minSum ?: 0,
            recommendSum = this.recommendedSum ?: 0,
            offerUrl = this.offerUrl.orEmpty(),
            email = this.properties?.contactEmail.orEmpty(),
            onBoardingUrl = onBoardingUrl,
            createdAt = this
                .createdAtTimestamp
                ?.let { it * 1000 } ?: 0L
        )
    }

    /**
     * NONE, BLOCKED, REJECTED and PENDING map to their REQUISITES_ statuses. Null or any other
     * value falls through to the wallet's own activity.
     */
    private fun WalletFragment.resolveRequisitesStatus(requisitesStatus: WalletPropertiesStatus?): Wallet.Status {
        return when (requisitesStatus) {
            WalletPropertiesStatus.NONE -> Wallet.Status.REQUISITES_NONE
            WalletPropertiesStatus.BLOCKED -> Wallet.Status.REQUISITES_ERROR
            WalletPropertiesStatus.REJECTED -> Wallet.Status.REQUISITES_REJECTED
            WalletPropertiesStatus.PENDING -> Wallet.Status.REQUISITES_PENDING
            else -> resolveWalletStatus()
        }
    }

    private fun WalletFragment.resolveWalletStatus(): Wallet.Status {
        return when {
            // Either the active flag or an ACTIVE status is enough; for example, active false with
            // status ACTIVE still yields ACTIVE.
            active || status == WalletStatus.ACTIVE -> Wallet.Status.ACTIVE
            else -> Wallet.Status.NEW
        }
    }
}
