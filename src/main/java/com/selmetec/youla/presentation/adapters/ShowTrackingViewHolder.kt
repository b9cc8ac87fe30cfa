/*
 * Calls onShowEvent once a list item has stayed attached for one second, at most once per attach.
 * Attach and scroll callbacks go through scheduleShowEvent, which posts a delayed runnable only
 * while the attached flag is set and then clears that flag. Detaching cancels the runnable and the
 * pending flag.
 */
package com.selmetec.youla.presentation.adapters

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.views.WeakReferenceScrollChangedListener
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

abstract class ShowTrackingViewHolder<T : AdapterItem>(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<T>(itemView, processor), ViewTreeObserver.OnScrollChangedListener {

    private var showPending: Boolean = false
    private var attached: Boolean = false
    /**
     * These stay null until the first scroll callback, and an attach schedules on its own only
     * while they are still null.
     */
    private var lastX: Float? = null
    private var lastY: Float? = null
    private val showDelayMillis: Long = 1000L

    /**
     * Goes through the companion function, which skips onShowEvent unless showPending is still
     * true when the delay ends.
     */
    private val showRunnable: Runnable = Runnable { dispatchShowEvent(this) }

    init {
        itemView.viewTreeObserver.addOnScrollChangedListener(WeakReferenceScrollChangedListener(this))
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                attached = true
                if (lastX == null) scheduleShowEvent()
            }

            override fun onViewDetachedFromWindow(v: View) {
                itemView.removeCallbacks(showRunnable)
                showPending = false
            }
        })
    }

    // Posts the show event once per attach, when the view has moved since the last scroll
    private fun scheduleShowEvent() {
        if ((lastX != itemView.x || lastY != itemView.y)
            && adapterPosition != RecyclerView.NO_POSITION
            && attached
        ) {
            // Example: if the holder is attached at y 0 with no scroll yet, the runnable is
            // posted. A scroll to y 40 a moment later finds attached false and posts nothing more.
            attached = false
            showPending = true
            itemView.postDelayed(showRunnable, showDelayMillis)
        }
    }

    abstract fun onShowEvent()

    override fun onScrollChanged() {
        scheduleShowEvent()
        lastX = itemView.x
        lastY = itemView.y
    }

    companion object {
        private fun dispatchShowEvent(holder: ShowTrackingViewHolder<*>) {
            if (holder.showPending) {
                holder.onShowEvent()
            }
        }
    }
}
