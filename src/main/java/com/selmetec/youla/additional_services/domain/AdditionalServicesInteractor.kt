/*
 * Gathers AdditionalServicesData from three sources in two stages. loadData first fetches the
 * current user; that user is then passed to the auto answers provider, whose result is zipped with
 * the wallet profile request. The two results and the user's store id are merged into one
 * AdditionalServicesData.
 */
package com.selmetec.youla.additional_services.domain

import com.selmetec.youla.additional_services.dependencies.AutoAnswersFeatureInfoProvider
import com.selmetec.youla.additional_services.domain.model.AdditionalServicesData
import com.selmetec.youla.additional_services.domain.model.AutoAnswersFeatureInfo
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.wallet.common.domain.interactor.WalletInteractor
import com.selmetec.youla.wallet.common.domain.model.WalletProfile
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class AdditionalServicesInteractor @Inject constructor(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val autoAnswersFeatureInfoProvider: AutoAnswersFeatureInfoProvider,
    private val walletInteractor: WalletInteractor
) {

    /**
     * Emits once; if the user lookup fails, flatMap never runs, so neither dependent request is
     * made.
     */
    fun loadData(): Single<AdditionalServicesData> {
        return currentUserInfoProvider
            .getUserSingle()
            .flatMap { combineWithWalletAndFeatures(it) }
    }

    /**
     * Zip emits only after both sources succeed; if either fails, the result fails with that error
     * and the other value is dropped.
     */
    private fun combineWithWalletAndFeatures(user: UserEntity): Single<AdditionalServicesData> {
        return Single.zip(
            autoAnswersFeatureInfoProvider.provide(user),
            walletInteractor.getProfileWallet(),
            BiFunction { autoAnswersInfo, wallet -> buildAdditionalServicesData(user, autoAnswersInfo, wallet) }
        )
    }

    /**
     * storeId is null when the user has no store, because the safe call on store yields null.
     */
    private fun buildAdditionalServicesData(
        userEntity: UserEntity,
        autoAnswerInfo: AutoAnswersFeatureInfo,
        wallet: WalletProfile
    ): AdditionalServicesData {
        return AdditionalServicesData(
            autoAnswerInfo = autoAnswerInfo,
            walletProfile = wallet,
            storeId = userEntity.store?.id
        )
    }
}
