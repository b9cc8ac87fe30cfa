/*
 * Decides whether the VK soft-migration banner is fetched and whether it may appear as the home
 * bottom sheet. It steps aside on any screen where the general info block has a timeout
 * configured, so the two banners do not compete. It is off everywhere when the A/B show limit is
 * zero or less. The home sheet is limited to one showing per full day and to the configured count,
 * both tracked in the repository record that showedBottomSheet rewrites.
 */
package com.selmetec.youla.infoblock.impl.internal.domain

import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.infoblock.api.InfoBlockScreen
import com.selmetec.youla.infoblock.impl.internal.data.VkSoftMigrationApi
import com.selmetec.youla.infoblock.impl.internal.data.VkSoftMigrationShowingCount
import com.selmetec.youla.infoblock.impl.internal.data.VkSoftMigrationShowingCountRepository
import com.selmetec.youla.infoblock.impl.internal.domain.mapper.map
import com.selmetec.youla.infoblock.impl.internal.domain.mapper.toApiSoftMigrationScreen
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VkSoftMigrationInteractorImpl @Inject constructor(
    private val api: VkSoftMigrationApi,
    private val abConfigProvider: AbConfigProvider,
    private val showingRepository: VkSoftMigrationShowingCountRepository,
    private val resourceProvider: ResourceProvider
) {

    fun getVkMigrationBanner(screen: InfoBlockScreen): Single<InfoBlock> {
        return Single.defer {
            // Only HOME_BOTTOM_SHEET and TARIFF can request the banner; every other screen stays
            // Hidden.
            if (canShowOnScreen(screen)) {
                // A failed request becomes Hidden, so it does not fail the composite zip.
                api.getVkMigrationBanner(screen.toApiSoftMigrationScreen())
                    .map { it.map(screen, resourceProvider) }
                    .onErrorReturnItem(InfoBlock.Hidden())
            } else {
                Single.just(InfoBlock.Hidden())
            }
        }
    }

    fun needShowVkMigrationBottomSheet(): Single<InfoBlock> {
        return checkNeedShowBottomSheet().flatMap {
            when {
                // getVkMigrationBanner repeats the limit and home-timeout checks before it
                // requests.
                it -> getVkMigrationBanner(InfoBlockScreen.HOME_BOTTOM_SHEET)
                else -> Single.just(InfoBlock.Hidden())
            }
        }
    }

    fun showedBottomSheet(): Completable {
        return Completable.fromAction {
            // A missing record counts as zero, so the first showing stores count 1 with the
            // current time.
            val showingCount = showingRepository.getShowingInfo()?.count.orValue(0) + 1
            val now = System.currentTimeMillis()
            showingRepository.setShowingInfo(VkSoftMigrationShowingCount(now, showingCount))
        }
    }

    private fun canShowOnScreen(screen: InfoBlockScreen) = when {
        getBannerShowLimit() > 0 -> when (screen) {
            InfoBlockScreen.HOME_BOTTOM_SHEET -> !hasHomeTimeout()
            InfoBlockScreen.TARIFF -> !hasPlanViewTimeout()
            else -> false
        }
        else -> false
    }

    private fun checkNeedShowBottomSheet(): Single<Boolean> {
        return Single.fromCallable {
            when {
                hasHomeTimeout() -> false //Если есть дефолтный таймут то нужно уважать приоритет, а не показывать несколько баннеров на главной
                else -> {
                    val now = Calendar.getInstance().also { it.time = Date(System.currentTimeMillis()) }
                    val showingInfo = showingRepository.getShowingInfo() ?: return@fromCallable true //Если ещё не показывали, то можно показывать
                    val shownCalendar = Calendar.getInstance().also { it.time = Date(showingInfo.date) }
                    val diff = now.time.time - shownCalendar.time.time
                    // For example, with limit 3, count 2 and a showing 30 hours ago, the result is
                    // 1 day and true. After 23 hours the days truncate to 0, so the result is
                    // false.
                    TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) >= 1 && showingInfo.count < getBannerShowLimit()
                }
            }
        }
    }

    /**
     * The infix orValue binds tighter than >=, so this compares the value, or -1 when it is
     * absent, with zero.
     */
    private fun hasHomeTimeout() =
        abConfigProvider.provideAbTestConfigCached().tests.dynamicInfoBlockTimeoutHome orValue -1 >= 0

    private fun hasPlanViewTimeout() =
        abConfigProvider.provideAbTestConfigCached().tests.dynamicInfoBlockTimeoutPlanView orValue -1 >= 0

    /**
     * With the fallback 0, an absent limit disables the banner on every screen.
     */
    private fun getBannerShowLimit() =
        abConfigProvider.provideAbTestConfigCached().tests.vkBusinessGroupShowBannerCount orValue 0

}
