/*
 * Exposes the bonus API calls as Completables for BonusRepositoryProvider and discards the
 * response bodies. Only the daily bonus uses its result. On success, the returned user's options
 * replace the options on the account held by YAccountManager. The copied account is then stored
 * again with AccountCacheSource.Cache().
 */
package com.selmetec.youla.features.bonuses.data

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.data.repository.BonusRepositoryProvider
import com.selmetec.youla.features.network.YAccountManager
import com.selmetec.youla.features.user.data.toOptionEntity
import com.selmetec.youla.utils.issues.AccountCacheSource
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BonusRepository @Inject constructor(
    private val api: BonusApi,
    private val accountManager: YAccountManager
) : BonusRepositoryProvider {

    private fun updateUserOptions(from: LegacyUserEntity) {
        // If accountManager.user is null, nothing is written and the Completable still completes.
        accountManager.user?.let { currAccData ->
            accountManager.setUser(
                currAccData.copy(
                    options = from.options.toOptionEntity()
                ),
                AccountCacheSource.Cache()
            )
        }
    }

    /**
     * doOnSuccess runs before completion, so the new options are stored by the time subscribers
     * see complete. A failed request skips the update and emits the error.
     */
    override fun applyDailyBonus(): Completable {
        return api.getDailyBonuses()
            .doOnSuccess(::updateUserOptions)
            .ignoreElement()
    }

    override fun applyRewardedStaticBonus(): Completable {
        return api.getRewardedStaticBonuses().ignoreElement()
    }

    override fun applyRewardedVideoBonus(): Completable {
        return api.getRewardedVideoBonuses().ignoreElement()
    }
}
