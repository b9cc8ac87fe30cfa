/*
 * Estimates keyboard visibility from the root view's height: after each global layout, the root
 * counts as shrunk by a keyboard when it is at most 85% of the display height. Each result is
 * posted as an OnKeyboardVisibilityChange event to the owner, and only when the owner is itself an
 * EventsDelegate. The object observes the owner's lifecycle so that on destroy the layout listener
 * is removed from the last root and the observer is detached.
 */
package com.selmetec.youla.utils.delegates

import android.content.Context
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.ktx.getDisplayHeight

class OnKeyboardVisibleDelegateImpl(
    private val owner: LifecycleOwner
) : OnKeyboardVisibleDelegate, DefaultLifecycleObserver {

    /**
     * Null for owners that are neither a Fragment nor an AppCompatActivity, and for a fragment
     * that has no context yet; subscribing then does nothing.
     */
    private val context: Context?
        get() = when (owner) {
            is Fragment -> owner.context
            is AppCompatActivity -> owner.applicationContext
            else -> null
        }

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var rootView: ViewGroup? = null

    /**
     * Removes the listener only from the last subscribed root.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        layoutListener?.let { listener ->
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        lifecycle.removeObserver(this)
    }

    override fun subscribeOnKeyboardVisible(rootView: ViewGroup) {
        val context = context ?: return
        // Detaches from the previous root first, so subscribing again moves the listener rather
        // than adding a second one.
        layoutListener?.let { this.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        this.rootView = rootView
        // The listener is built once and keeps the first height threshold; it measures the current
        // rootView.
        if (layoutListener == null) {
            // e.g. a 2000 px display gives a threshold of 1700 px, so a root of 1200 px reports
            // the keyboard as visible.
            val maxRootHeight = context.getDisplayHeight() * 0.85
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                this.rootView?.let { notifyVisibility(it, maxRootHeight) }
            }
        }
        // Adding the same observer again is a no-op for the lifecycle registry, so repeated
        // subscriptions register it once.
        lifecycle.addObserver(this)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun notifyVisibility(rootView: ViewGroup, maxRootHeight: Double) {
        // Posted after every layout, not only on a change, so receivers may see the same value
        // repeatedly.
        val isKeyboardVisible = rootView.height <= maxRootHeight
        (owner as? EventsDelegate)?.postEvent(
            BaseUiEvent.OnKeyboardVisibilityChange(isKeyboardVisible)
        )
    }

    private val lifecycle: Lifecycle
        get() = owner.lifecycle
}
