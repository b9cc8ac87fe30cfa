/*
 * Hosts a subclass layout in a bottom sheet that slides up over a shade, with a header and a
 * button bar that follow the sheet. onCreateDialog inflates a shared frame, fills its stub from
 * getLayoutRes, attaches a BottomSheetBehavior to content_layout, then hands the view to
 * onDialogCreated. Showing the dialog posts an expand. Dismissal collapses an expanded sheet, and
 * the collapsed callback does the real dismiss, so close, shade tap and back all animate out.
 */
package com.selmetec.youla.bottom_sheets

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.getDpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.parrallax_bottom_sheet_dialog.view.*
import kotlin.math.max

abstract class ParallaxBottomSheetDialogFragment(
    private val title: String
) : DialogFragment() {
    /**
     * Shade alpha at full expansion; onSlide scales it, e.g. slideOffset 0.6 gives alpha 0.3.
     */
    private val MAX_DIM_ALPHA = 0.5f
    internal var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    /**
     * Reset per created dialog so showKeyboard runs only on the first STATE_EXPANDED.
     */
    private var isFirstExpand: Boolean = true

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun onDialogCreated(v: View, dialog: Dialog)
    abstract fun showKeyboard()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context!!

        // restored from saved state: remove this fragment instead of showing it
        if (savedInstanceState != null) {
            val dialog = Dialog(context)
            removeItself()
            return dialog
        }


        val dialog = AppCompatDialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The stub needs its layout resource before inflate, or ViewStub throws.
        val v = View.inflate(context, R.layout.parrallax_bottom_sheet_dialog, null)
        v.stub.apply {
            layoutResource = getLayoutRes()
        }
        v.stub.inflate()
        dialog.setContentView(v)

        // The window is transparent, full-screen and undimmed; shading_view draws the dimming
        // instead.
        dialog.window.apply {
            this?.setBackgroundDrawableResource(android.R.color.transparent)
            this?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this?.setDimAmount(0f)
            this?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        bottomSheetBehavior = BottomSheetBehavior.from(
            v.content_layout
        )

        // The callback is attached after this, so this initial state is not seen as a collapse.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        isFirstExpand = true
        bottomSheetBehavior?.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapse, from dismiss() or a drag, means closing; superDismiss skips the
                // overridden dismiss so it does not collapse again.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    superDismiss()
                } else if (isFirstExpand && newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isFirstExpand = false
                    showKeyboard()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                v.button_wrapper_ll.visibility = View.VISIBLE
                v.gradient.visibility = View.VISIBLE
                v.shading_view.setAlpha(slideOffset * MAX_DIM_ALPHA)
                // Keeps the bar 16dp below the header, clamped at 0: sheet y 300, header 56, 16dp
                // as 48px, gradient top 200 gives 204.
                val buttonTranslation = max(
                    v.content_layout.y + v.header.height + 16.getDpToPx() - v.gradient.top,
                    0f
                )
                v.button_wrapper_ll.translationY =
                    buttonTranslation
                v.gradient.translationY = buttonTranslation
            }

        })

        v.title_tv.text = title
        // Runs on every draw, padding both sides by the wider header control so the title stays
        // centered.
        v.title_tv.viewTreeObserver.addOnDrawListener {
            val maxDx = max(v.close_iv.measuredWidth, v.header_action_tv.measuredWidth)
            v.title_tv.setPadding(maxDx, 0, maxDx, 0)
        }

        v.close_iv.setOnClickListener { dismiss() }
        v.shading_view.setOnClickListener { dismiss() }
        dialog.setOnShowListener {

            with(v.content_layout) {
                // Posted so the expand runs after content_layout is laid out.
                this.post(Runnable {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                })
            }
        }
        // Consumes back on ACTION_UP so it goes through the animated dismiss.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss(); true
            } else false
        }


        onDialogCreated(v, dialog)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With no behavior, a later dismiss() goes straight to superDismiss.
        bottomSheetBehavior = null
    }

    override fun dismiss() {
        // Other states, or no behavior, dismiss at once.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            superDismiss()
        }
    }

    private fun superDismiss() {
        super.dismissAllowingStateLoss()
    }

    private fun removeItself() {
        // Removes from the parent fragment's child manager, else the activity's; with neither,
        // nothing is removed.
        if (parentFragment != null) {
            parentFragment?.childFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        } else if (activity != null) {
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }
    }
}
