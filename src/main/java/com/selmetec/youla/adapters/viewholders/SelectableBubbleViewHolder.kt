/*
 * Shows a text bubble whose selected state is drawn by a circular overlay and a text color. A
 * rebind at the same adapter position with a changed selection animates both together. Any other
 * bind sets the final state at once. The selected and prevAdapterPos fields record the last bind
 * and choose between these paths. animatorSet and revealAnimator hold the running animation so the
 * next bind can stop it. A click sends the item's data and current position to the processor.
 */
package com.selmetec.youla.adapters.viewholders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.core.R

import org.reactivestreams.Processor

class SelectableBubbleViewHolder(
        view: View,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<SelectableBubbleItem>(view, processor) {

    /**
     * Selection and position from the previous bind; prevAdapterPos starts at -1, so the first
     * bind never animates.
     */
    private var selected: Boolean = false
    private var prevAdapterPos = -1
    private var animatorSet: AnimatorSet? = null
    private var revealAnimator: Animator? = null

    override fun bind(item: SelectableBubbleItem) {
        itemView.findViewById<TextView>(R.id.tv).apply {
            text = item.text
        }

        // Example: previously at position 3 and unselected, now at 3 and selected, so it animates.
        // The same holder bound at position 5 snaps straight to the new state.
        if (adapterPosition == prevAdapterPos && selected != item.selected) { //reuse
            // Stops a running animation before building the next one, so two reveals never overlap
            // on the overlay.
            animatorSet?.cancel()
            revealAnimator?.removeAllListeners()
            // textColor is animated through setTextColor(int); ArgbEvaluator blends the two colors
            // per channel instead of as plain integers.
            val textAnimator = ObjectAnimator.ofInt(itemView.findViewById<TextView>(R.id.tv), "textColor",
                    itemView.findViewById<TextView>(R.id.tv).currentTextColor, getTextColor(item.selected))
            textAnimator.setEvaluator(ArgbEvaluator())

            val animator: Animator = if (item.selected) {
                itemView.findViewById<ImageView>(R.id.circle_reveal_view).visibility = View.VISIBLE
                // createCircularReveal cannot start on a detached view, so an alpha fade is used
                // when the overlay is not attached.
                if (itemView.findViewById<ImageView>(R.id.circle_reveal_view).isAttachedToWindow) {
                    // The radius grows from 0 to the larger side. For example, a 120x40 bubble
                    // reaches 120, enough to cover its corners from the center.
                    ViewAnimationUtils.createCircularReveal(itemView.findViewById<ImageView>(R.id.circle_reveal_view),
                            itemView.width / 2, itemView.height / 2, 0f, Math.max(itemView.measuredWidth, itemView.measuredHeight).toFloat()
                    )
                } else {
                    ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(R.id.circle_reveal_view), View.ALPHA, 0.0f, 1f)
                }
            } else {
                (if (itemView.findViewById<ImageView>(R.id.circle_reveal_view).isAttachedToWindow) {
                    ViewAnimationUtils.createCircularReveal(itemView.findViewById<ImageView>(R.id.circle_reveal_view),
                            itemView.width / 2, itemView.height / 2, Math.max(itemView.measuredWidth, itemView.measuredHeight).toFloat(), 0f
                    )
                } else {
                    ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(R.id.circle_reveal_view), View.ALPHA, 1.0f, 0f)
                }).apply {
                    // On end or cancel the overlay is hidden and its alpha is restored to 1, so a
                    // later fade-in or reveal starts from full opacity.
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            itemView.findViewById<ImageView>(R.id.circle_reveal_view).visibility = View.GONE
                            itemView.findViewById<ImageView>(R.id.circle_reveal_view).alpha = 1f
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                            itemView.findViewById<ImageView>(R.id.circle_reveal_view).visibility = View.GONE
                            itemView.findViewById<ImageView>(R.id.circle_reveal_view).alpha = 1f
                        }
                    })
                }
            }
            // The set's 300 ms duration and interpolator apply to both the color and the overlay
            // animations.
            animatorSet = AnimatorSet().apply {
                // Kept so the next bind can strip this animator's hide listener before it would
                // fire on a newly selected state.
                this@SelectableBubbleViewHolder.revealAnimator = animator
                duration = 300
                interpolator = FastOutSlowInInterpolator()
                playTogether(textAnimator, animator)
                start()
            }
        } else { //first binding / recycling
            resetRipple()
            animatorSet?.cancel()
            revealAnimator?.removeAllListeners()
            itemView.findViewById<ImageView>(R.id.circle_reveal_view).visibility =
                    if (item.selected) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tv).setTextColor(getTextColor(item.selected))
        }

        // adapterPosition is read when the click happens, so the event carries the current
        // position, not the one at bind time.
        itemView.setOnClickListener {
            processor.onNext(SelectableBubbleSelectedUIEvent(item.data, adapterPosition))
        }
        selected = item.selected
        prevAdapterPos = adapterPosition
    }

    /**
     * Sets the same foreground drawable again, so a recycled bubble does not show a ripple left
     * from its previous item.
     */
    private fun resetRipple() {
        if (itemView is FrameLayout) {
            val fr = itemView as FrameLayout
            val foreground = fr.foreground
            fr.foreground = null
            fr.foreground = foreground
        }
    }

    class SelectableBubbleSelectedUIEvent(val data: Any, val pos: Int) : UIEvent

    /**
     * White on the selected overlay, the primary text color otherwise.
     */
    private fun getTextColor(selected: Boolean) = if (selected) {
        ContextCompat.getColor(itemView.context, R.color.white)
    } else {
        ContextCompat.getColor(itemView.context, R.color.text_primary)
    }

}
