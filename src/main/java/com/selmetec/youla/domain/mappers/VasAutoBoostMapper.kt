/*
 * Combines a scheduler task and a boost description into an auto-boost entity. The task's next
 * launch timestamp is formatted three ways: day and month, full date with year, and time without
 * seconds. It is also kept raw as nextLaunch.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.fragment.SchedulerTask
import com.selmetec.youla.models.domain.VasAutoBoostEntity
import com.selmetec.youla.models.dto.promotions.Boost
import com.selmetec.youla.utils.DateTimeFormatter
import javax.inject.Inject

class VasAutoBoostMapper @Inject constructor(
    private val dateTimeFormatter: DateTimeFormatter
) {

    fun map(productId: String, autoBoostTask: SchedulerTask, boost: Boost): VasAutoBoostEntity {
        // A missing timestamp becomes 0. In that case all three formatted strings and nextLaunch
        // describe timestamp 0 rather than being empty.
        val nextLaunchAtTs = autoBoostTask.nextLaunchAtTs ?: 0L
        return VasAutoBoostEntity(
            productId = productId,
            name = boost.title ?: "",
            iconUrl = boost.iconUrl,
            dateDayMonthFormatted = dateTimeFormatter.getDayMonth(nextLaunchAtTs),
            dateFullFormatted = dateTimeFormatter.getDateNonBreakingSpaceWithYear(nextLaunchAtTs),
            timeFormatted = dateTimeFormatter.getTimeWithoutSeconds(nextLaunchAtTs),
            nextLaunch = nextLaunchAtTs,
            isActive = autoBoostTask.isActive
        )
    }
}
