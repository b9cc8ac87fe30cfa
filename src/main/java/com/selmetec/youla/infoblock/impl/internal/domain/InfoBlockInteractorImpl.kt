/*
 * Decides whether the general info block is fetched and whether its home bottom sheet is due. A
 * screen is enabled when its A/B timeout is zero or more. The block is then loaded from the API,
 * and a failed request becomes Hidden. For the home sheet, a Showed block is kept only if its
 * feature is new or if the home timeout in seconds has passed since the time that
 * showedInfoBlockHome stored in the repository.
 */
package com.selmetec.youla.infoblock.impl.internal.domain

import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.infoblock.api.InfoBlockScreen
import com.selmetec.youla.infoblock.impl.internal.data.InfoBlockApi
import com.selmetec.youla.infoblock.impl.internal.data.InfoBlockDto
import com.selmetec.youla.infoblock.impl.internal.data.InfoBlockHomeShowedRepository
import com.selmetec.youla.infoblock.impl.internal.domain.mapper.map
import com.selmetec.youla.infoblock.impl.internal.domain.mapper.toApiInfoBlockScreen
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class InfoBlockInteractorImpl @Inject constructor(
    private val api: InfoBlockApi,
    private val abConfigProvider: AbConfigProvider,
    private val showingRepository: InfoBlockHomeShowedRepository
) {

    /**Желательно чтоб дефолтный варинат определился как hide*/
    fun getInfoBlock(screen: InfoBlockScreen): Single<InfoBlock> {
        // defer re-reads the cached A/B config on each subscription instead of once at call time.
        return Single.defer {
            if (hasTimeoutForScreen(screen)) {
                api.getInfoBlock(screen.toApiInfoBlockScreen())
                    .map(InfoBlockDto::map)
                    .onErrorReturnItem(InfoBlock.Hidden())
            } else {
                Single.just(InfoBlock.Hidden())
            }
        }
    }

    fun needShowInfoBlockHome(): Single<InfoBlock> {
        return getInfoBlock(InfoBlockScreen.HOME_BOTTOM_SHEET)
            .map { banner ->
                when {
                    // shouldShowFeature is reached only for Showed blocks, and it may reset the
                    // stored showing info.
                    banner is InfoBlock.Showed && shouldShowFeature(banner.feature) -> banner
                    else -> InfoBlock.Hidden()
                }
            }
    }

    fun showedInfoBlockHome(): Completable {
        return Completable.fromAction {
            showingRepository.setLastShownDateMs(System.currentTimeMillis())
        }
    }

    private fun shouldShowFeature(feature: String): Boolean {
        // A feature other than the one last stored counts as never shown, so the showing info is
        // reset to it and it is shown at once.
        if (showingRepository.getLastShownFeature() != feature) {
            showingRepository.resetShowingInfo(feature)
            return true
        }
        // Zero means no showing time has been recorded for this feature yet.
        val lastShown = showingRepository.getLastShownDateMs().takeIf { it != 0L } ?: return true
        val lastTime = Calendar.getInstance().also { it.time = Date(lastShown) }
        val currentTime = Calendar.getInstance().also { it.time = Date(System.currentTimeMillis()) }
        val diff = currentTime.time.time - lastTime.time.time
        // Elapsed seconds are truncated. For example, with a timeout of 3600 and a showing 90
        // minutes ago, 5,400,000 ms gives 5400 s and so true. A timeout of 0 lets any elapsed time
        // pass.
        return TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS) >= getDynamicTimeoutHome()
    }

    private fun getDynamicTimeoutHome() =
        abConfigProvider.provideAbTestConfigCached().tests.dynamicInfoBlockTimeoutHome orValue -1

    private fun getDynamicTimeoutPlanView() =
        abConfigProvider.provideAbTestConfigCached().tests.dynamicInfoBlockTimeoutPlanView orValue -1

    private fun getDynamicTimeoutProductCreate() =
        abConfigProvider.provideAbTestConfigCached().tests.dynamicInfoBlockTimeoutProductCreate orValue -1

    private fun hasTimeoutForScreen(screen: InfoBlockScreen): Boolean {
        val timeout = when (screen) {
            InfoBlockScreen.HOME_BOTTOM_SHEET -> getDynamicTimeoutHome()
            InfoBlockScreen.TARIFF -> getDynamicTimeoutPlanView()
            InfoBlockScreen.PRODUCT_CREATE -> getDynamicTimeoutProductCreate()
        }
        // -1, the fallback when the test gives no value, disables the screen.
        return timeout >= 0
    }
}
