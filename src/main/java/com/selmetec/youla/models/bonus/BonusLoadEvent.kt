/*
 * Describes bonus-loading events: a loading or error state, a user to receive the bonus, or popup
 * info. The diIf helpers run a block only for their matching subtype. handleLoadState updates an
 * activity's full-screen loader.
 */
package com.selmetec.youla.models.bonus

import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.network.YError
import com.selmetec.youla.utils.ktx.isAlive

sealed class BonusLoadEvent {
    data class LoadingState(val isLoading: Boolean, val err: YError?): BonusLoadEvent()
    data class GetBonus(val user: LocalUser): BonusLoadEvent()
    data class ShowPopup(val info: BonusDailyInfo): BonusLoadEvent()

    fun diIfGetBonus(block: (LocalUser) -> Unit) {
        if (this is GetBonus) block(user)
    }

    fun diIfShowPopup(block: (BonusDailyInfo) -> Unit) {
        if (this is ShowPopup) block(info)
    }

    fun handleLoadState(act: YActivity?) {
        if (this !is LoadingState || !act.isAlive()) return
        // Loading wins over an error, and with neither the loader is hidden.
        if (isLoading) act!!.showFullScreenLoading()
        else if (err != null) act!!.displayLoadingError(err)
        else act!!.hideFullScreenLoading()
    }
}
