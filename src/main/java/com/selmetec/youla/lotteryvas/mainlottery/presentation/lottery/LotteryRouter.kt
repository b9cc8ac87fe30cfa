/*
 * Turns route events into screen changes for the main lottery fragment. It shows the lottery and
 * prize screens as bottom sheets in the fragment's child fragment manager, and opens the policy
 * URL through the external router. It closes by removing the host fragment from its parent. Only
 * the lottery sheet is remembered, so that a prize screen can step it back and close can drop it.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery

import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.colors.R as UiKitColorsR
import com.selmetec.youla.base.resources.R as ResourcesR
import com.selmetec.youla.lotteryvas.R as StringsR
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.di.qualifier.FragmentScope
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryExternalRouter
import com.selmetec.youla.lotteryvas.mainlottery.presentation.MainLotteryFragment
import com.selmetec.youla.lotteryvas.mainlottery.presentation.prizescreen.createPrizeFragment
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.presentation.delegate.EventsDelegate
import io.reactivex.functions.Consumer
import javax.inject.Inject

@FragmentScope
class LotteryRouter @Inject constructor(
    private val externalRouter: LotteryExternalRouter,
    private val resourceProvider: ResourceProvider,
    private val fragment: MainLotteryFragment
) : Consumer<RouteEvent> {

    /**
     * Set by openLottery and cleared by close; the prize sheet is never stored here.
     */
    private var bottomSheet: BottomSheetComponent? = null

    override fun accept(event: RouteEvent) {
        // Events that are not one of these four lottery routes match no branch and are ignored.
        when (event) {
            is LotteryRouteAction.OpenLottery -> openLottery()
            is LotteryRouteAction.Back -> close()
            is LotteryRouteAction.OpenPrizeScreen -> openPrizeScreen(event)
            is LotteryRouteAction.OpenLotteryPolicy -> externalRouter.showWebView(fragment.requireContext(), event.url)
        }
    }

    private fun close() {
        bottomSheet = null
        // The host's finish callback runs before its removal is committed. commitAllowingStateLoss
        // lets the removal go through even after the fragment state has been saved.
        fragment.finishCallback()
        fragment.parentFragmentManager.beginTransaction().run {
            remove(fragment)

            commitAllowingStateLoss()
        }
    }

    private fun openLottery() {
        val content = BottomSheetComponent().apply {
            // The start icon of the lottery sheet closes the whole host fragment, not only the
            // sheet.
            setStartOnClickListener { close() }
        }
        val lotteryFragment = LotteryFragment()
        val data = BottomSheetHeaderData(
            resourceProvider.getTintDrawable(R.drawable.ic_close, UiKitColorsR.color.icon_primary),
            resourceProvider.getString(StringsR.string.lotteryvas_win_prize)
        )
        content.replace(BottomSheetComponent.Content(data, lotteryFragment))
        bottomSheet = content
        content.show(fragment.childFragmentManager)
    }

    private fun openPrizeScreen(event: LotteryRouteAction.OpenPrizeScreen) {
        // With no lottery sheet remembered, the null check skips this step and the prize sheet
        // simply opens.
        if (event.closePreviousScreen) {
            bottomSheet?.back()
        }

        val content = BottomSheetComponent().apply {
            // Tapping the start icon and dismissing the sheet both do the same thing. If the host
            // implements EventsDelegate, it is asked to play the next round, and then the prize
            // sheet steps back.
            setStartOnClickListener {
                (fragment as? EventsDelegate)?.postEvent(LotteryUiAction.PlayNextLottery())
                back()
            }
            onDismissListener = object : BottomSheetComponent.OnDismissListener {
                override fun onDismissed() {
                    (fragment as? EventsDelegate)?.postEvent(LotteryUiAction.PlayNextLottery())
                    back()
                }
            }
        }

        val prizeFragment = createPrizeFragment(event.prize)
        val data = BottomSheetHeaderData(
            resourceProvider.getDrawable(ResourcesR.drawable.ic_clear_24),
            resourceProvider.getString(StringsR.string.lotteryvas_your_prize)
        )
        content.replace(BottomSheetComponent.Content(data, prizeFragment))
        content.show(fragment.childFragmentManager)
    }
}
