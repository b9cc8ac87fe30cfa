/*
 * Shows a bottom sheet in its own window, added through the activity's WindowManager, with a dim
 * layer, a controls strip and a sheet container that the Callback fills. show() adds the root view
 * and, after layout, moves the behavior from hidden to the callback's initial state; reaching
 * hidden again removes the window. Window insets set the paddings and decide locking. Each layout
 * recomputes the peek height from the callback's content height plus paddings. The slide offset
 * drives the alpha of the dim layer and the controls.
 */
package com.vk.core.ui.bottomsheet

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import androidx.appcompat.widget.ListPopupWindow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vk.core.extensions.doOnEachLayout
import com.vk.core.extensions.doOnKeyBack
import com.vk.core.extensions.setPaddingBottom
import com.vk.core.extensions.setPaddingTop
import com.vk.core.ui.R
import com.vk.core.ui.bottomsheet.internal.BottomSheetBehaviourExt
import com.vk.core.ui.ext.onApplyWindowInsets
import com.vk.core.ui.ext.runOnLayout
import com.vk.core.util.Screen

class BottomSheetViewer(activity: Activity, private val callback: Callback) {

    /**
     * Every member has a default, so an implementer overrides only what it needs.
     */
    interface Callback {
        val initialBottomSheetState: Int
            get() = BottomSheetBehavior.STATE_COLLAPSED
        /**
         * The default is a full-screen application panel with FLAG_ALT_FOCUSABLE_IM set, which
         * isKeyboardOnTop reads as the keyboard not being on top. Each read builds a new object.
         */
        val windowLayoutParams: WindowManager.LayoutParams
            get() {
                return WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    PixelFormat.RGBA_8888
                ).apply {
                    softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
                }
            }

        /**
         * The offset follows BottomSheetBehavior: -1 is hidden, 0 is collapsed and 1 is expanded.
         */
        fun onSlide(@FloatRange(from = -1.0, to = 1.0) offset: Float) {}
        fun onShow() {}
        fun onHide() {}
        fun onExpand() {}
        fun onCollapse() {}

        fun addControlsView(parent: ViewGroup) {}
        fun addContentView(parent: ViewGroup) {}

        /**
         * Feeds the peek height. For example, content 300, extra padding 16, top padding 24 and
         * bottom padding 48 give a peek height of 388.
         */
        fun contentHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
        val contentBottomExtraPadding get() = 0

        /**
         * Read on every state change and in the inset pass to set behavior.isLocked.
         */
        fun shouldLockState(): Boolean = false
        fun onApplyValue() {}
    }

    private val windowManager = activity.windowManager
    @SuppressLint("InflateParams")
    private val rootView = activity.layoutInflater.inflate(R.layout.modal_viewer_layout, null)
    /**
     * Holds the last applied insets; isContentTall reads only its bottom.
     */
    private var windowInsets = Rect()

    private val dimView = rootView.findViewById<View>(R.id.bv_dim)

    /**
     * The callback fills the containers from inside property initializers, so it runs before the
     * behavior and init are set up.
     */
    private val sheetContainer = rootView.findViewById<FrameLayout>(R.id.bv_bottom_sheet_container)
        .also { callback.addContentView(it) }

    private val controlsContainer = rootView.findViewById<FrameLayout>(R.id.bv_controls)
        .also { callback.addControlsView(it) }

    /**
     * Starts hidden so that show() can move the sheet into its initial state; hideable is needed
     * for hide().
     */
    private val behavior = BottomSheetBehaviourExt.from(sheetContainer).apply {
        isHideable = true
        state = BottomSheetBehavior.STATE_HIDDEN
    }
    private var slideOffset = 0f

    /**
     * Caches the last desired peek height, paddings included, not the content height alone.
     */
    private var lastContentHeight = 0
    private var peekAnimator: Animator? = null

    private var popupWindow: ListPopupWindow? = null

    init {
        // The top inset is always applied. The bottom inset is applied only when the keyboard is
        // on top or the bottom inset is at most 100dp; otherwise the previous bottom padding
        // stays.
        rootView.onApplyWindowInsets { insets ->
            windowInsets.set(insets)
            controlsContainer.setPaddingTop(insets.top)
            sheetContainer.setPaddingTop(insets.top)
            if (isKeyboardOnTop() || !isContentTall()) {
                sheetContainer.setPaddingBottom(insets.bottom)
                controlsContainer.setPaddingBottom(insets.bottom)
            }
            // A tall bottom inset locks the sheet only once the view is attached; otherwise the
            // lock follows callback.shouldLockState.
            if (isContentTall()) lockIfAttached()
            else refreshLockState()
        }
        // Because the cached value is compared, layouts that do not change the desired height do
        // nothing.
        rootView.doOnEachLayout {
            updatePeekHeight()
        }
        // Window removal on STATE_HIDDEN detaches the view and so triggers onHide.
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                callback.onShow()
            }

            override fun onViewDetachedFromWindow(view: View) {
                callback.onHide()
            }
        })
        // The root view takes focus so that doOnKeyBack can receive back key events.
        rootView.isFocusable = true
        rootView.isFocusableInTouchMode = true
        rootView.requestFocus()
        setupListeners()
    }

    private fun animatePeekHeight(valueAnimator: ValueAnimator) {
        behavior.peekHeight = valueAnimator.animatedValue as Int
    }

    private fun updatePeekHeight() {
        val desiredPeekHeight = callback.contentHeight() + callback.contentBottomExtraPadding +
            sheetContainer.paddingBottom + sheetContainer.paddingTop
        if (lastContentHeight != desiredPeekHeight) {
            lastContentHeight = desiredPeekHeight
            // Cancels any running animation so that two animators don't write peekHeight at once.
            peekAnimator?.cancel()
            // Outside the collapsed state the peek height is set directly. When collapsed, it
            // animates over 100 ms from the current to the new value, for example from 300 to 388.
            if (behavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.peekHeight = desiredPeekHeight
            } else {
                val animator = ValueAnimator.ofInt(behavior.peekHeight, desiredPeekHeight)
                    .setDuration(100)
                animator.addUpdateListener { animatePeekHeight(it) }
                animator.start()
                peekAnimator = animator
            }
        }
    }

    private fun isContentTall(): Boolean {
        return windowInsets.bottom > Screen.dp(100)
    }

    private fun isKeyboardOnTop(): Boolean {
        // The cast requires the view to have been added by show().
        val lp = rootView.layoutParams as WindowManager.LayoutParams
        return lp.flags and WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM == 0
    }

    fun notifyWindowInsetsChange() {
        rootView.requestApplyInsets()
    }

    /**
     * Enabling clears FLAG_ALT_FOCUSABLE_IM, disabling sets it; updateViewLayout applies the
     * change to the live window.
     */
    fun setKeyboardOnTopEnabled(enabled: Boolean) {
        val lp = rootView.layoutParams as WindowManager.LayoutParams
        if (enabled) {
            lp.flags = lp.flags and WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM.inv()
        } else {
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        }
        windowManager.updateViewLayout(rootView, lp)
        behavior.isLocked = isContentTall()
    }

    private fun restoreInitialState() {
        behavior.state = callback.initialBottomSheetState
    }

    private fun refreshLockState() {
        behavior.isLocked = callback.shouldLockState()
        rootView.requestFocus()
    }

    private fun lockIfAttached() {
        if (!rootView.isAttachedToWindow) return
        behavior.isLocked = true
    }

    /**
     * Moving to the initial state is deferred until layout, so the behavior has a sized sheet
     * before it leaves hidden.
     */
    fun show() {
        windowManager.addView(rootView, callback.windowLayoutParams)
        rootView.runOnLayout({ restoreInitialState() }, 50)
    }

    private fun setupListeners() {
        rootView.doOnKeyBack { onBackPressed() }

        dimView.setOnClickListener { onDimClicked(it) }

        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, offset: Float) {
                this@BottomSheetViewer.slideOffset = offset
                callback.onSlide(offset)
                // Exact float equality, so onExpand and onCollapse fire only when the offset lands
                // exactly on 1 or 0.
                if (offset == 1f) callback.onExpand()
                if (offset == 0f) callback.onCollapse()
                // Fades only between collapsed and hidden: an offset of -0.4 gives alpha 0.6, and
                // any offset of 0 or more keeps 1.
                dimView.alpha = if (offset < 0f) 1 + offset else 1f
                controlsContainer.alpha = if (offset < 0f) 1 + offset else 1f
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Replaces whatever lock the inset pass set with the callback's choice.
                behavior.isLocked = callback.shouldLockState()
                peekAnimator?.cancel()
                // Removing the view ends this showing; show() must add it again.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    windowManager.removeView(rootView)
                }
            }
        })
    }

    private fun onBackPressed(): Boolean {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        } else if (isExpanded()) {
            collapse()
        } else {
            hide()
        }
        // Always consumes the back press.
        return true
    }

    private fun onDimClicked(v: View) {
        // A dim tap applies the value before hiding.
        callback.onApplyValue()
        hide()
    }

    fun updateLockState(lock: Boolean) {
        // && binds tighter than ||, so the result is (tall inset and keyboard on top) or lock;
        // with lock false and a short inset, the sheet unlocks.
        behavior.isLocked = isContentTall() && isKeyboardOnTop() || lock
    }

    fun setWindowBackground(drawable: Drawable?) {
        dimView.background = drawable
    }

    fun isExpanded(): Boolean = behavior.state == BottomSheetBehavior.STATE_EXPANDED

    /**
     * When already collapsed there is no state change and so no behavior callback. onSlide(0f) is
     * sent directly, but onCollapse is not called.
     */
    fun collapse() {
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            callback.onSlide(0f)
        } else {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun expand() {
        // Like collapse: when already expanded, only onSlide(1f) is sent, without onExpand.
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            callback.onSlide(1f)
        } else {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The last offset the behavior reported; 0 until the first slide.
     */
    fun getOffset() = slideOffset

    fun hide() {
        // Reaching the hidden state removes the window in onStateChanged.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
