package com.selmetec.youla.adapters.delegates

import android.view.View
import android.view.ViewTreeObserver
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.views.WeakReferenceScrollChangedLIstener
import org.reactivestreams.Processor

/**
 * Calls onShowEvent once per attach, SEND_DELAY ms after the item first moves while attached,
 * unless it is detached first.
 */
abstract class ShowTrackingViewHolder<T>(itemView: View, processor: Processor<UIEvent, UIEvent>) :
    YViewHolder<T>(itemView, processor), ViewTreeObserver.OnScrollChangedListener {

    private var prevX: Float? = null
    private var prevY: Float? = null
    private val SEND_DELAY: Long = 1000 // here we define the delay between showing the card and sending an event
    private var needShowOnScrollChange: Boolean = false
    private var needSendShow = false
    private val sendShowRunnable = Runnable { if (needSendShow) onShowEvent() }

    abstract fun onShowEvent()

    private fun postEventSendingIfNeed() {
        // Skips when the position is unchanged since the last scroll callback. A null prevX never
        // equals a Float, so the first call goes on.
        if (prevX == itemView.x && prevY == itemView.y) return

        // -1 means the holder has no adapter position. Clearing the flag lets only one send be
        // posted per attach.
        if (adapterPosition != -1 && needShowOnScrollChange) {
            needShowOnScrollChange = false
            needSendShow = true
            itemView.postDelayed(sendShowRunnable, SEND_DELAY)
        }
    }

    override fun onScrollChanged() {
        postEventSendingIfNeed()

        prevX = itemView.x
        prevY = itemView.y
    }

    init {
        itemView.viewTreeObserver.addOnScrollChangedListener(WeakReferenceScrollChangedLIstener(this))
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                // when we detach item we should remove callbacks
                itemView.removeCallbacks(sendShowRunnable)
                // Also cleared so a runnable already queued does nothing after detach.
                needSendShow = false
            }

            override fun onViewAttachedToWindow(v: View) {
                needShowOnScrollChange = true
                // prevX stays null until the first scroll change, so no scroll event would trigger
                // postEventSendingIfNeed yet; run it here instead
                if (prevX == null) {
                    postEventSendingIfNeed()
                }
            }
        })
    }
}
