/*
 * Loads or creates the user's wallet and turns the GraphQL result into a Wallet model with a
 * single status. Both paths go through mapWallet, where an onboarding URL wins first, then the
 * requisites status, then the active flag. A boolean in the default SharedPreferences under
 * KEY_ORDER_ID is the only shared state: while it is unset or true, getWallet passes on the
 * server's onboarding URL, and setOnBoardingHidden sets it to false.
 */
package com.selmetec.youla.wallet.data

import android.content.SharedPreferences
import com.selmetec.youla.CreateWalletMutation
import com.selmetec.youla.WalletCurrentQuery
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.type.WalletPropertiesStatus
import com.selmetec.youla.type.WalletStatus
import com.selmetec.youla.wallet.data.models.Wallet
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import com.selmetec.youla.fragment.Wallet as WalletFragment

class WalletRepository @Inject constructor(
    private val api: WalletApi,
    @DefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {
    fun createWallet(): Single<Wallet> {
        return api.createWallet()
            .map { mapCreatedWallet(it) }
    }

    fun getWallet(): Single<Wallet> {
        return api.getCurrentWallet()
            .map { mapCurrentWallet(it) }
            .onErrorReturnItem(Wallet(id = "", balance = 0))
    }

    fun setOnBoardingHidden(): Completable {
        // fromAction runs the write when the Completable is subscribed to, not when this method is
        // called.
        return Completable.fromAction { markOnboardingShown() }
    }

    private fun mapWallet(
        wallet: WalletFragment?,
        requisitesStatus: WalletPropertiesStatus?,
        onBoardingUrl: String
    ): Wallet {
        return Wallet(
            status = if (onBoardingUrl.isBlank() && wallet != null) {
                wallet.resolveStatusWithRequisites(requisitesStatus)
            } else {
                Wallet.Status.ONBOARDING
            },
            id = wallet?.id.orEmpty(),
            balance = wallet?.balance ?: 0,
            minSum = wallet?.minSum ?: 0,
            recommendSum = wallet?.recommendedSum ?: 0,
            offerUrl = wallet?.offerUrl.orEmpty(),
            email = wallet?.properties?.contactEmail.orEmpty(),
            onBoardingUrl = onBoardingUrl,
            createdAt = if (wallet == null) 0 else wallet.createdAtTimestamp * 1000
        )
    }

    private fun mapCreatedWallet(
        data: CreateWalletMutation.Data
    ): Wallet {
        // If any step of this path is null, mapWallet receives null and returns an ONBOARDING
        // wallet with empty id and zeros.
        val wallet = data.wallet?.create?.wallet?.wallet
        return mapWallet(wallet, wallet?.properties?.status, "")
    }

    private fun mapCurrentWallet(
        data: WalletCurrentQuery.Data
    ): Wallet {
        // The default of true means the onboarding URL is used until markOnboardingShown has
        // stored false.
        val onBoardingUrl = if (sharedPreferences.getBoolean(KEY_ORDER_ID, true)) {
            data.walletCurrent?.onWalletNotFound?.onBoarding.orEmpty()
        } else {
            ""
        }
        val wallet = data.walletCurrent?.wallet
        return if (wallet == null) {
            // With no wallet, a blank URL gives NEW; for example, once onboarding is hidden this
            // is always NEW.
            val status = if (onBoardingUrl.isBlank()) Wallet.Status.NEW else Wallet.Status.ONBOARDING
            Wallet(status = status, id = "", balance = 0, email = "", onBoardingUrl = onBoardingUrl)
        } else {
            mapWallet(wallet, wallet.properties?.status, onBoardingUrl)
        }
    }

    private fun WalletFragment.resolveActiveStatus(): Wallet.Status {
        return if (active || status == WalletStatus.ACTIVE) {
            Wallet.Status.ACTIVE
        } else {
            Wallet.Status.NEW
        }
    }

    private fun WalletFragment.resolveStatusWithRequisites(
        requisitesStatus: WalletPropertiesStatus?
    ): Wallet.Status {
        // null and any status not listed fall through to the active check. For example, PENDING
        // gives REQUISITES_PENDING even when the wallet is active.
        return when (requisitesStatus) {
            WalletPropertiesStatus.NONE -> {
                Wallet.Status.REQUISITES_NONE
            }
            WalletPropertiesStatus.PENDING -> {
                Wallet.Status.REQUISITES_PENDING
            }
            WalletPropertiesStatus.REJECTED -> {
                Wallet.Status.REQUISITES_REJECTED
            }
            WalletPropertiesStatus.BLOCKED -> {
                Wallet.Status.REQUISITES_ERROR
            }
            else -> {
                resolveActiveStatus()
            }
        }
    }

    private fun markOnboardingShown() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getWallet already sees false.
        sharedPreferences.edit()
            .putBoolean(KEY_ORDER_ID, false)
            .apply()
    }

    companion object {
        private const val KEY_ORDER_ID = "wallet_onboarding"
    }
}
