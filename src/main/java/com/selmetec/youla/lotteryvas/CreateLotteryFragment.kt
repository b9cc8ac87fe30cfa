/*
 * Opens the lottery UI that fits the user's current lottery status. showLotteryFragment checks the
 * status and either adds the main lottery fragment over the whole activity content or shows the
 * landing page inside a bottom sheet. Both paths receive the status and the previous Source and
 * forward them to the new screen as init data. closeCallback is attached to whichever screen is
 * shown. For any status other than the four handled ones, nothing is shown and closeCallback is
 * never called.
 */
package com.selmetec.youla.lotteryvas

import android.view.View
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent.Content
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.lotteryvas.landing.presentation.createLotteryLandingFragment
import com.selmetec.youla.lotteryvas.landing.presentation.models.LotteryLandingInitData
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryStatus
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.WrappedLotteryStatus
import com.selmetec.youla.lotteryvas.mainlottery.presentation.createMainLotteryFragment
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryInitData
import com.selmetec.youla.utils.ResourceProvider

fun showLotteryFragment(
    fragmentManager: FragmentManager,
    resourceProvider: ResourceProvider,
    wrappedLotteryStatus: WrappedLotteryStatus,
    prevSource: Source,
    showLandingBeforeActiveLottery: Boolean = false,
    closeCallback: () -> Unit = {}
) {
    // ACTIVE and WAITING_PAYMENT open the main lottery unless showLandingBeforeActiveLottery is
    // true, in which case the landing page is shown first. NEED_BUY_VAS and NEED_CREATE_PRODUCT
    // always show the landing page.
    when (wrappedLotteryStatus.lotteryStatus) {
        LotteryStatus.ACTIVE, LotteryStatus.WAITING_PAYMENT -> {
            if (!showLandingBeforeActiveLottery) {
                showMainLottery(wrappedLotteryStatus, prevSource, fragmentManager, closeCallback)
            } else {
                showLandingSheet(
                    fragmentManager,
                    wrappedLotteryStatus,
                    prevSource,
                    resourceProvider,
                    closeCallback
                )
            }
        }

        LotteryStatus.NEED_BUY_VAS,
        LotteryStatus.NEED_CREATE_PRODUCT -> {
            showLandingSheet(
                fragmentManager,
                wrappedLotteryStatus,
                prevSource,
                resourceProvider,
                closeCallback
            )
        }

        else -> {}
    }
}

/**
 * Adds the fragment to android.R.id.content, so it covers the activity's content area instead of
 * living in a container of the caller's.
 */
private fun showMainLottery(
    wrappedLotteryStatus: WrappedLotteryStatus,
    prevSource: Source,
    fragmentManager: FragmentManager,
    closeCallback: () -> Unit
) {
    val fragmentNew = createMainLotteryFragment(
        LotteryInitData(wrappedLotteryStatus, prevSource)
    )
    // Set before the commit, so the fragment already holds the callback when it starts.
    fragmentNew.finishCallback = closeCallback

    // commitAllowingStateLoss lets the commit proceed even after the activity's state has been
    // saved, without throwing. If the activity is then restored, this transaction can be lost.
    fragmentManager.beginTransaction().add(
        android.R.id.content,
        fragmentNew
    ).commitAllowingStateLoss()
}

private fun showLandingSheet(
    fragmentManager: FragmentManager,
    wrappedLotteryStatus: WrappedLotteryStatus,
    prevSource: Source,
    resourceProvider: ResourceProvider,
    closeCallback: () -> Unit,
) {
    BottomSheetComponent().apply {
        // The header's start control runs the caller's closeCallback first and then calls back()
        // on this sheet.
        startOnClickListener = View.OnClickListener {
            closeCallback()
            back()
        }

        // The header shows the close icon tinted with icon_primary and an empty title. The body is
        // the landing fragment built from the same status and source.
        replace(
            Content(
                BottomSheetHeaderData(
                    resourceProvider.getTintDrawable(
                        com.selmetec.youla.base.design.R.drawable.ic_close,
                        com.selmetec.youla.base.colors.R.color.icon_primary
                    ),
                    ""
                ),
                createLotteryLandingFragment(
                    LotteryLandingInitData(wrappedLotteryStatus, prevSource)
                )
            )
        )
    }.show(fragmentManager)
}
