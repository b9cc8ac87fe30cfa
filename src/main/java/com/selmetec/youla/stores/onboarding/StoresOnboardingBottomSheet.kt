/*
 * Full-screen dialog holding a bottom sheet that starts collapsed, expands once shown, and
 * dismisses itself when it collapses again. While the sheet slides, its offset drives
 * StoresOnboardingAnimator, and a tooltip anchored to the given bottom tab view is shown alongside
 * it. The show callback is wired here, so callers use the onShowListener property rather than
 * setOnShowListener, which would replace that wiring.
 */
package com.selmetec.youla.stores.onboarding

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.doOnPreDraw
import com.selmetec.youla.design.component.ButtonCircleTooltip
import com.selmetec.youla.design.util.translucentStatusBar
import com.selmetec.youla.stores.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class StoresOnboardingBottomSheet(
    context: Context,
    bottomTabView: View
) : Dialog(
    context,
    R.style.Theme_BottomSheet_Dialog
) {

    private val tooltip = ButtonCircleTooltip(context, R.drawable.ic_shop_32)
    private val bottomSheetBehavior: BottomSheetBehavior<ViewGroup>
    private val animator: StoresOnboardingAnimator

    var onShowListener:(() -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.layout_stores_onboarding)

        // Sizes the window to the full screen so the root view covers it and can catch taps
        // outside the sheet.
        window?.translucentStatusBar()
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val contentView = findViewById<ViewGroup>(R.id.root)!!
        val contentContainer = findViewById<ViewGroup>(R.id.content_container)!!

        val shadingView = findViewById<View>(R.id.shading_view)!!

        animator = StoresOnboardingAnimator(tooltip.tooltipView, shadingView)

        bottomSheetBehavior = BottomSheetBehavior.from(contentContainer).apply {
            // Set before the callback is added, so this initial collapse cannot reach
            // onStateChanged and dismiss the dialog.
            state = BottomSheetBehavior.STATE_COLLAPSED

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // The offset runs from 0 when collapsed to 1 when expanded, so the shading and
                // tooltip fade in as the sheet rises.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    animator.animate(slideOffset)
                }
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Any return to collapsed, whether by drag or by a tap on the root, closes the
                    // dialog.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }
            })
        }

        setOnShowListener {
            tooltip.show(bottomTabView, contentContainer)

            // Expands only after the container has been laid out, so the sheet slides up from its
            // collapsed height.
            contentContainer.doOnPreDraw {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            onShowListener?.invoke()
        }

        contentView.setOnClickListener {
            collapseSheet()
        }
    }

    private fun collapseSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun dismiss() {
        tooltip.dismiss()
        // Collapses the sheet before the dialog closes.
        collapseSheet()
        super.dismiss()
    }
}
