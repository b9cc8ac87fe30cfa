/*
 * Wraps BonusApi calls as Completables for callers that need only success or failure. The daily
 * bonus also copies the returned options into the signed-in user held by YAccountManager.
 */
package com.selmetec.youla.bonuses.repository

import com.selmetec.youla.bonuses.api.BonusApi
import com.selmetec.youla.models.LocalUser as UserEntity
import com.selmetec.youla.network.YAccountManager
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BonusRepository @Inject constructor(
        private val api: BonusApi,
        private val accountManager: YAccountManager
) {

    fun applyDailyBonus(): Completable {
        return api.getDailyBonuses()
                .doOnSuccess { updateLocalUser(it)}
                .ignoreElement()
    }

    fun applyRewardedVideoBonus(): Completable {
        // The returned map is discarded, so no local state changes here.
        return api.getRewardedVideoBonuses().ignoreElement()
    }

    /**
     * If accountManager.user is null, nothing happens. Otherwise the same instance gets the new
     * options and is then assigned back through the user setter.
     */
    private fun updateLocalUser(from: UserEntity) {
        accountManager.user?.apply {
            this.options = from.options
        }?.let {
            accountManager.user = it
        }
    }

}
