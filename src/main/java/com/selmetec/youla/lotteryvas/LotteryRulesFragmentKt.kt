/*
 * Wraps LotteryRulesFragment in a bottom sheet sized to fit its content. The sheet has a tinted
 * close icon in the header and an empty title. The header close control and the fragment's close
 * button both call closeBottomSheet, which is the only way this sheet closes. Unlike the landing
 * sheet, it never calls back() on its own.
 */
@file:JvmName("LotteryRulesFragmentKt")

package com.selmetec.youla.lotteryvas

import android.content.Context
import android.view.View
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent.Animation
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent.Content
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent.Size
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.getDrawableCompat

fun createLotteryRulesFragment(
    context: Context,
    closeBottomSheet: () -> Unit
): BottomSheetComponent {
    // closeBottomSheet runs from either close control.
    val content = Content(
        BottomSheetHeaderData(
            context.getDrawableCompat(com.selmetec.youla.base.design.R.drawable.ic_close)
                .apply {
                    // getDrawableCompat can return null. The safe call skips tinting in that case,
                    // and apply passes the same possibly-null drawable on to the header.
                    this?.setTint(context.getColorCompat(com.selmetec.youla.base.colors.R.color.icon_primary))
                },
            ""
        ),
        LotteryRulesFragment().apply {
            closeClickListener = closeBottomSheet
        },
        Size.WRAP_CONTENT
    )

    // The content is installed with the PUSH animation. The sheet is returned without being shown,
    // so the caller has to show it.
    return BottomSheetComponent().apply {
        startOnClickListener = View.OnClickListener {
            closeBottomSheet()
        }

        replace(
            content, Animation.PUSH
        )
    }
}
