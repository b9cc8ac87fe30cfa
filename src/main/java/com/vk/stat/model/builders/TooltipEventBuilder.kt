/*
 * Reports the lifecycle of one UI hint, identified by hintId, as product action events that are
 * built and sent at once through ProductActionEventBuilder. The show call records the current
 * time, and each hide call reports the milliseconds elapsed since then, so buildShow must run
 * before any hide method on the same instance. All four methods build the same TypeUiHintItem
 * payload and differ only in the action constant and the duration value.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.CommonOnboardingStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class TooltipEventBuilder(
    private val hintId: String
) {

    /**
     * Set only by buildShow; if no show has happened, hide methods subtract 0 from the current
     * time.
     */
    private var shownAtMillis: Long = 0L

    fun buildShow(
        sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen
    ) {
        shownAtMillis = System.currentTimeMillis()
        // A show event carries a duration of 0 because nothing has elapsed yet.
        ProductActionEventBuilder()
            .action(
                sourceScreen,
                SchemeStat.TypeAction.create(
                    payload = CommonOnboardingStat.TypeUiHintItem(
                        hintId,
                        CommonOnboardingStat.TypeUiHintItem.Action.TOOLTIP_SHOW,
                        0
                    )
                )
            ).buildAndSend()
    }

    /**
     * For example, shown at 10000 and clicked at 11500 gives 1500; toInt keeps only the low 32
     * bits of the Long difference.
     */
    fun buildHideByClick(sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen) {
        ProductActionEventBuilder()
            .action(
                sourceScreen,
                SchemeStat.TypeAction.create(
                    payload = CommonOnboardingStat.TypeUiHintItem(
                        hintId,
                        CommonOnboardingStat.TypeUiHintItem.Action.TOOLTIP_HIDE_BY_CLICK,
                        (System.currentTimeMillis() - shownAtMillis).toInt()
                    )
                )
            ).buildAndSend()
    }

    fun buildHideByCross(sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen) {
        ProductActionEventBuilder()
            .action(
                sourceScreen,
                SchemeStat.TypeAction.create(
                    payload = CommonOnboardingStat.TypeUiHintItem(
                        hintId,
                        CommonOnboardingStat.TypeUiHintItem.Action.TOOLTIP_HIDE_BY_CROSS,
                        (System.currentTimeMillis() - shownAtMillis).toInt()
                    )
                )
            ).buildAndSend()
    }

    fun buildHideByInterfaceInteraction(sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen) {
        ProductActionEventBuilder()
            .action(
                sourceScreen,
                SchemeStat.TypeAction.create(
                    payload = CommonOnboardingStat.TypeUiHintItem(
                        hintId,
                        CommonOnboardingStat.TypeUiHintItem.Action.TOOLTIP_HIDE_BY_INTERFACE_INTERACTION,
                        (System.currentTimeMillis() - shownAtMillis).toInt()
                    )
                )
            ).buildAndSend()
    }
}
