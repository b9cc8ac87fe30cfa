/*
 * Hosts the context menu in a PopupWindow, sized either to the measured list or to full width with
 * a height taken from the root view. Every show call passes through showImpl, which builds a fresh
 * ContextMenuAnimator, hides the views at once, registers anchor listeners, shows the window and
 * posts the animated reveal. dismiss removes those listeners and, if the menu is visible, plays
 * the hide animation and closes the window only from its callback.
 */
package com.vk.core.view.components.context.menu.internal

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.vk.core.extensions.getLocationInWindowRect
import com.vk.core.extensions.toActivitySafe
import com.vk.core.util.Screen

@Suppress("MemberVisibilityCanBePrivate")
internal class ContextMenuWindowImplementation(
    container: View,
    private val anchorView: View,
    private val background: View, //Фон меню
    private val list: View, //Список пунктов меню

    private val asFloating: Boolean, //Вариант показа (как всплывающее или меню popupMenu)
) : PopupWindow(container) {

    private var orientation: Int = anchorView.context.resources.configuration.orientation
    private var animator: ContextMenuAnimator? = null
    /**
     * Bound to the constructing thread's looper; carries the deferred show and is cleared on
     * dismiss.
     */
    private val handler = Handler()

    /**
     * A floating menu closes when the anchor lays out again under a different orientation from the
     * one captured at construction; the other mode stays open.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val newOrientation = anchorView.context.resources.configuration.orientation
        if (asFloating && orientation != newOrientation) {
            dismiss()
        }
    }

    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        // Removes itself, then closes the menu once the anchor leaves its window.
        override fun onViewDetachedFromWindow(v: View) {
            anchorView.removeOnAttachStateChangeListener(this)
            dismiss()
        }
    }

    init {
        updateSize(asFloating, anchorView, list)

        isFocusable = true
        // Zero disables the window's own transition so only ContextMenuAnimator animates.
        animationStyle = 0
        setBackgroundDrawable(EmptyDrawable())
        inputMethodMode = INPUT_METHOD_NOT_NEEDED
    }

    /**
     * Floating mode takes the list's measured size, so the list must be measured first; otherwise
     * the height is the root height minus the anchor height and status bar, e.g. 2000 − 150 − 60 =
     * 1790.
     */
    private fun updateSize(asFloating: Boolean, anchorView: View, list: View) {
        val (w, h) = when {
            asFloating -> {
                list.run { measuredWidth to measuredHeight }
            }
            else -> {
                val w = ViewGroup.LayoutParams.MATCH_PARENT
                val h = anchorView.rootView.getLocationInWindowRect().height() - anchorView.height - Screen.getStatusBarHeight(list.context)
                w to h
            }
        }
        width = w
        height = h
    }

    override fun dismiss() {
        anchorView.removeOnLayoutChangeListener(layoutChangeListener)
        anchorView.removeOnAttachStateChangeListener(attachStateListener)
        handler.removeCallbacksAndMessages(null)

        val animator = animator
        when {
            // With no visible menu the window closes at once; otherwise it closes only after the
            // hide animation ends.
            animator == null || !animator.isVisible -> super.dismiss()
            else -> {
                animator.onHideListener = {
                    this.animator = null
                    super.dismiss()
                }
                animator.hide(true)
            }
        }
    }

    override fun showAsDropDown(anchor: View) {
        showImpl { super.showAsDropDown(anchor) }
    }

    override fun showAsDropDown(
        anchor: View,
        xoff: Int,
        yoff: Int
    ) {
        showImpl { super.showAsDropDown(anchor, xoff, yoff) }
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        showImpl { super.showAsDropDown(anchor, xoff, yoff, gravity) }
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        showImpl { super.showAtLocation(parent, gravity, x, y) }
    }

    private fun showImpl(impl: () -> Unit) {
        // hide(false) leaves the views invisible so the reveal starts from hidden.
        animator = ContextMenuAnimator(anchorView, background, list).apply { hide(false) }
        anchorView.addOnLayoutChangeListener(layoutChangeListener)
        anchorView.addOnAttachStateChangeListener(attachStateListener)

        // Copies the activity's system UI flags onto the list, since the popup is a separate
        // window.
        anchorView.context
            .toActivitySafe()
            ?.window
            ?.decorView
            ?.let { list.systemUiVisibility = it.systemUiVisibility }

        impl()

        // Posted so the animated show runs after impl() has put the window in place.
        handler.post {
            animator?.show(true)
        }
    }

    private class EmptyDrawable : Drawable() {
        override fun draw(canvas: Canvas) = Unit

        override fun setAlpha(alpha: Int) = Unit

        override fun setColorFilter(colorFilter: ColorFilter?) = Unit

        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity() = PixelFormat.TRANSPARENT
    }

}
