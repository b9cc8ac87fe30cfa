/*
 * Binds one selectable field row: a text label, an arrow icon and an overlay image that covers the
 * row when it is selected. Each bind either animates from the shown state to the item's state or
 * snaps straight to it. It animates only when the same holder is rebound at the same adapter
 * position with a changed selection. The running AnimatorSet and reveal animator are kept in
 * fields so the next bind can cancel them first. Clicks push a field-click event with the item id
 * and the last bound selection into the processor given at construction.
 */
package com.selmetec.youla.recognition.ui.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.os.Build
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.recognition.R
import com.selmetec.youla.recognition.ui.RecognitionBottomSheetUIEvent

import org.reactivestreams.Processor

class FieldViewHolder(
        view: View,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<FieldAdapterItem>(view, processor) {

    /**
     * Set of the last started transition; both branches of bind cancel it first, so two
     * transitions never drive the same views at once.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * Reveal or fade animator of the last transition, kept so its listeners can be removed; the
     * collapsing reveal carries a listener that hides the overlay.
     */
    var revealAnimator: Animator? = null

    /**
     * Position and selection from this holder's previous bind. Example: bound at 3 unselected,
     * then at 3 selected, it animates; bound at 3, then reused at 7, it snaps because 3 differs
     * from 7.
     */
    private var prevAdapterPos: Int = RecyclerView.NO_POSITION
    private var selected = false

    override fun bind(item: FieldAdapterItem) {
        itemView.findViewById<TextView>(R.id.tv).text = item.text

        if (adapterPosition == prevAdapterPos && selected != item.selected) {
            // Stop the previous transition, then strip its reveal's listeners so a late end or
            // cancel callback cannot set the overlay GONE under the new state.
            animatorSet?.cancel()
            revealAnimator?.removeAllListeners()

            // Deferred to just before the next draw so the arrow's x, y and size and the row's
            // measured size reflect the current layout.
            OneShotPreDrawListener.add(itemView.findViewById<TextView>(R.id.tv), object: Runnable {

                override fun run() {
                    // Starts from the colour currently shown, so an interrupted transition
                    // continues from where it stopped; ArgbEvaluator blends each channel instead
                    // of the packed int.
                    val textColorAnimator = ObjectAnimator.ofInt(itemView.findViewById<TextView>(R.id.tv), "textColor", itemView.findViewById<TextView>(R.id.tv).currentTextColor, getTextColor(item.selected))
                    textColorAnimator.setEvaluator(ArgbEvaluator())

                    // Reveal centre is the arrow's centre in row coordinates, e.g. x 200 and width
                    // 48 give centerX 224.
                    val centerX = (itemView.findViewById<ImageView>(R.id.arrow_iv).x + itemView.findViewById<ImageView>(R.id.arrow_iv).width / 2).toInt()
                    val centerY = (itemView.findViewById<ImageView>(R.id.arrow_iv).y + itemView.findViewById<ImageView>(R.id.arrow_iv).height / 2).toInt()

                    val revealAnimator: Animator = if (item.selected) {
                        itemView.findViewById<ImageView>(R.id.view).visibility = View.VISIBLE

                        // Circular reveal needs API 21 and an attached view; otherwise the overlay
                        // fades in through alpha.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && itemView.findViewById<ImageView>(R.id.view).isAttachedToWindow) {
                            // Radius is the larger side of the row, e.g. 360 by 120 gives 360.
                            val radius = Math.max(itemView.measuredWidth, itemView.measuredHeight)
                            ViewAnimationUtils.createCircularReveal(
                                    itemView.findViewById(R.id.view),
                                    centerX,
                                    centerY,
                                    0f,
                                    radius.toFloat()
                            )
                        } else {
                            ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(R.id.view), View.ALPHA, 0f, 1f)
                        }
                    } else {
                        // Collapse mirrors the expand, from the full radius down to 0, and the
                        // listener below then hides the overlay.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && itemView.findViewById<ImageView>(R.id.view).isAttachedToWindow) {
                            val radius = Math.max(itemView.measuredWidth, itemView.measuredHeight)
                            ViewAnimationUtils.createCircularReveal(
                                    itemView.findViewById(R.id.view),
                                    centerX,
                                    centerY,
                                    radius.toFloat(),
                                    0f
                            ).apply {
                                // Hide the overlay once the collapsing reveal is over
                                addListener(object: AnimatorListenerAdapter() {

                                    override fun onAnimationEnd(animation: Animator?) {
                                        super.onAnimationEnd(animation)
                                        itemView.findViewById<ImageView>(R.id.view).visibility = View.GONE
                                    }

                                    override fun onAnimationCancel(animation: Animator?) {
                                        super.onAnimationCancel(animation)
                                        itemView.findViewById<ImageView>(R.id.view).visibility = View.GONE
                                    }
                                })
                            }
                        } else {
                            // This fade-out fallback only lowers alpha, so the overlay stays
                            // VISIBLE at alpha 0.
                            ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(R.id.view), View.ALPHA, 1f, 0f)
                        }
                    }

                    // Rotates from the current angle to 180 when selected or to 0 when not.
                    val arrowAnimator = ObjectAnimator.ofFloat(itemView.findViewById<ImageView>(R.id.arrow_iv), View.ROTATION, itemView.findViewById<ImageView>(R.id.arrow_iv).rotation, getArrowRotation(item.selected))
                    // The "colorFilter" property makes ObjectAnimator call setColorFilter(int)
                    // with each blended colour, from the opposite state's colour to the target
                    // one.
                    val colorAnimator = ObjectAnimator.ofInt(itemView.findViewById<ImageView>(R.id.arrow_iv), "colorFilter", getArrowColor(!item.selected), getArrowColor(item.selected))
                    colorAnimator.setEvaluator(ArgbEvaluator())

                    animatorSet = AnimatorSet()
                    // The local reveal animator shadows this field, so it is stored explicitly for
                    // the next bind to strip its listeners.
                    this@FieldViewHolder.revealAnimator = revealAnimator

                    animatorSet?.run {
                        // All four parts share one 300 ms duration and the same easing.
                        duration = 300L
                        interpolator = FastOutSlowInInterpolator()
                        playTogether(
                                textColorAnimator,
                                revealAnimator,
                                arrowAnimator,
                                colorAnimator
                        )
                        start()
                    }
                }
            })
        } else {
            // No animation: cancel anything still running and apply the final state directly, as
            // when a holder is reused for another position.
            animatorSet?.cancel()
            revealAnimator?.removeAllListeners()

            itemView.findViewById<ImageView>(R.id.view).visibility = if (item.selected) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tv).setTextColor(getTextColor(item.selected))
            itemView.findViewById<ImageView>(R.id.arrow_iv).setColorFilter(getArrowColor(item.selected))
            itemView.findViewById<ImageView>(R.id.arrow_iv).rotation = getArrowRotation(item.selected)
        }

        // The property is read at click time, so the event carries the selection shown by the
        // latest bind, not the state the click will lead to.
        itemView.setOnClickListener {
            processor.onNext(RecognitionBottomSheetUIEvent.FieldClick(item.id, selected))
        }

        // Recorded last so that the comparison at the top of the next bind sees this bind's
        // values.
        selected = item.selected
        prevAdapterPos = adapterPosition
    }

    /**
     * White when selected so the label reads on the overlay, and the primary text colour
     * otherwise.
     */
    @ColorInt
    private fun getTextColor(selected: Boolean): Int {
        return if (selected) {
            ContextCompat.getColor(itemView.context, R.color.white)
        } else {
            ContextCompat.getColor(itemView.context, R.color.text_primary)
        }
    }

    @ColorInt
    private fun getArrowColor(selected: Boolean): Int {
        return if (selected) {
            ContextCompat.getColor(itemView.context, R.color.white)
        } else {
            ContextCompat.getColor(itemView.context, R.color.gray_c9)
        }
    }

    /**
     * The arrow turns half a circle when selected.
     */
    private fun getArrowRotation(selected: Boolean): Float {
        return if (selected) 180f else 0f
    }
}
