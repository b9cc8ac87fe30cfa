/*
 * Turns landing route events into navigation, using the host fragment's activity, context and
 * fragment manager. It also registers the choose-product activity result with the activity's
 * registry and the fragment's lifecycle. The results come back as a UIEvent stream, which the
 * fragment feeds into its view model. Routes that leave the landing, namely promotions, new
 * product and main lottery, also close the enclosing bottom sheet.
 */
package com.selmetec.youla.lotteryvas.landing.presentation

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.di.qualifier.FragmentScope
import com.selmetec.youla.lotteryvas.showLotteryFragment
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryExternalRouter
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.WrappedLotteryStatus
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.utils.ResourceProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@FragmentScope
internal class LotteryLandingRouter @Inject constructor(
    private val externalRouter: LotteryExternalRouter,
    private val fragment: LotteryLandingFragment,
    private val resourceProvider: ResourceProvider
) : Consumer<RouteEvent> {

    fun registerActivityResultDelegates(): Flowable<UIEvent> = externalRouter.registerChooseProductActivityResult(
        fragment.requireActivity().activityResultRegistry,
        fragment.lifecycle
    )

    override fun accept(t: RouteEvent) {
        // Any event not matched below, including OpenMainLotteryInternalRoute, is ignored.
        if (t is LotteryLandingRouteAction.ChooseProductForLottery) {
            // The sheet stays open here, since the choice comes back through the flow from
            // registerActivityResultDelegates.
            externalRouter.showChooseProductScreen()
        } else if (t is LotteryLandingRouteAction.OpenPromotionsScreen) {
            externalRouter.showPromotionsScreen(fragment.requireActivity() as BaseActivity, t.productId)
            dismissParentSheet()
        } else if (t is LotteryLandingRouteAction.OpenNewProductScreen) {
            externalRouter.showNewProductScreen(fragment.requireContext())
            dismissParentSheet()
        } else if (t is LotteryLandingRouteAction.OpenLotteryPolicy) {
            // The policy opens in a web view while the sheet stays open.
            externalRouter.showWebView(fragment.requireContext(), t.url)
        } else if (t is LotteryLandingRouteAction.OpenMainLotteryRoute) {
            showLotteryFragment(
                fragment.requireActivity().supportFragmentManager,
                resourceProvider,
                WrappedLotteryStatus(t.status, t.extendedLotteryStatus),
                t.prevSource
            )
            dismissParentSheet()
        }
    }

    private fun dismissParentSheet() {
        val parent = fragment.parentFragment
        // With a safe cast, nothing is dismissed unless the direct parent is a
        // BottomSheetDialogFragment.
        val bottomSheet = (parent as? BottomSheetDialogFragment)
        // This also dismisses after the state has been saved, where a plain dismiss would throw.
        bottomSheet?.dismissAllowingStateLoss()
    }
}
