/*
 * Shows a non-focusable popup with the add-location layout centred above an anchor view after a
 * 250 ms delay. The init block inflates and measures the content once, so showPopupWindow can read
 * its size. The pending delayed show is kept in pendingShow, so a repeated show or a dismiss can
 * cancel it first. Any dismissal of the popup calls dismissListener.
 */
package com.selmetec.youla.choose_location.presentation.add_location

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.PopupWindow

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getColorCompat

@SuppressLint("ClickableViewAccessibility")
internal class AddLocationTooltip(
    private val anchorView: View,
    private val dismissListener: () -> Unit
) {
    private val context: Context = anchorView.context
    private val popupWindow = PopupWindow(context)
    private var pendingShow: Runnable? = null

    fun showPopupWindow() {
        // These sizes come from the unspecified measure in init, so they are the content's natural
        // size even before the popup has been shown.
        val heightToAnchor = popupWindow.contentView.measuredHeight
        val offsetX = popupWindow.contentView.measuredWidth
        pendingShow?.let { anchorView.removeCallbacks(it) }
        anchorView.postDelayed(Runnable {
            pendingShow = null
            if (!anchorView.isAttachedToWindow) return@Runnable
            // Показываем над anchorView, по центру по горизонтали
            val anchorViewHeight = anchorView.height
            // showAsDropDown places the popup below the anchor, so subtracting both heights puts
            // it above the anchor. For example, an anchor 200 wide and a popup 120 wide gives x =
            // 100 - 60 = 40.
            popupWindow.showAsDropDown(anchorView, anchorView.width / 2 - offsetX / 2, -anchorViewHeight - heightToAnchor)
        }.also { pendingShow = it }, 250L)
    }

    fun dismiss() {
        pendingShow?.let { anchorView.removeCallbacks(it) }
        pendingShow = null
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    init {
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = false
        popupWindow.setBackgroundDrawable(ColorDrawable(context.getColorCompat(R.color.transparent)))
        val contentView = LayoutInflater.from(anchorView.context).inflate(com.selmetec.youla.choose_location.R.layout.add_location_popup, null)
        contentView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        popupWindow.contentView = contentView
        popupWindow.setOnDismissListener {
            dismissListener()
        }
    }
}
