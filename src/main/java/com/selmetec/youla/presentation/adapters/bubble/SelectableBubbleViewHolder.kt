/*
 * Shows a bubble's label and selection, and animates selection changes; clicks send the bound
 * item's payload and adapter position into the processor as a SelectableBubbleSelectedUIEvent.
 * bind compares each item with the state kept from the previous bind: a selection flip at the same
 * position while attached plays a circular reveal with a text colour fade, and anything else stops
 * animations and sets the final look directly.
 */
package com.selmetec.youla.presentation.adapters.bubble

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import kotlin.math.max

class SelectableBubbleViewHolder constructor(
		view: View,
		processor: Processor<UIEvent, UIEvent>
) : YViewHolder<SelectableBubbleItem>(view, processor) {
	private val bubbleText = itemView.findViewById<TextView>(R.id.bubble_tv)
	private val circleRevealView = itemView.findViewById<ImageView>(R.id.circle_reveal_view)

	private val selectedTextColor = ContextCompat.getColor(itemView.context,
			com.selmetec.youla.base.design_resources.R.color.unthemed_foreground)
	private val unselectedTextColor = ContextCompat.getColor(itemView.context,
			com.selmetec.youla.base.design_resources.R.color.text_primary)
	@ColorInt
	private fun textColorFor(selected: Boolean) = if (selected) {
		selectedTextColor
	} else {
		unselectedTextColor
	}

	/**
	 * Position and selection from the previous bind, which the next bind reads to decide whether
	 * to animate.
	 */
	private var lastSelected = false
	/**
	 * Held so the next bind can cancel a running animation and drop the hide listener.
	 */
	private var animatorSet: AnimatorSet? = null
	private var revealAnimator: Animator? = null
	private var boundPosition = -1

	init {
		applyRippleForeground()

		itemView.setOnClickListener {
			processor.onNext(SelectableBubbleSelectedUIEvent(holderItem.data, adapterPosition))
		}
	}

	override fun bind(item: SelectableBubbleItem) {
		bubbleText.text = item.text

		// Animate only when the selection of the same bound position changes while visible
		val needAnimate = adapterPosition == boundPosition &&
				lastSelected != item.selected &&
				circleRevealView.isAttachedToWindow

		if (!needAnimate) {

			applyRippleForeground()

			// Cancelling may fire the unselect listener and hide the circle, so visibility is set
			// afterwards to override it.
			animatorSet?.let {
				it.cancel()
			}

			revealAnimator?.let {
				it.removeAllListeners()
			}

			circleRevealView.visibility = if (item.selected) View.VISIBLE else View.GONE

			bubbleText.setTextColor(textColorFor(item.selected))

		} else {

			animatorSet?.run {
				cancel()
			}

			revealAnimator?.run {
				removeAllListeners()
			}

			// The circle is visible in both directions; a shrinking reveal hides it through its
			// listener when done.
			circleRevealView.visibility = View.VISIBLE

			// Starts from the colour shown now, so an interrupted fade continues without a jump;
			// ArgbEvaluator blends the colour channels rather than the raw int.
			val animator: ObjectAnimator =  ObjectAnimator.ofInt(bubbleText, "textColor",
					bubbleText.currentTextColor, textColorFor(item.selected))

			animator.setEvaluator(ArgbEvaluator())
			revealAnimator = createRevealAnimator(item)
			animatorSet = AnimatorSet().apply {
				duration = 300
				interpolator = FastOutSlowInInterpolator()
				playTogether(animator, revealAnimator)
			}

			animatorSet?.start()
		}

		lastSelected = item.selected
		boundPosition = adapterPosition
	}

	/**
	 * Selecting grows the circle from 0 to the larger measured side and unselecting shrinks it,
	 * centred on the view; a 200x80 view reaches radius 200, past its corners at about 108. Only
	 * the shrinking reveal hides the circle on end or cancel.
	 */
	private fun createRevealAnimator(item: SelectableBubbleItem) : Animator {
		val (start, end) = if (item.selected) {
			0f to max(itemView.measuredWidth, itemView.measuredHeight).toFloat()
		} else {
			max(itemView.measuredWidth, itemView.measuredHeight).toFloat() to 0f
		}

		return ViewAnimationUtils.createCircularReveal(circleRevealView,
				itemView.width / 2,
				itemView.height / 2,
				start, end).apply {
			if (!item.selected) {
				addListener(object : AnimatorListenerAdapter() {
					override fun onAnimationCancel(animation: Animator) {
						super.onAnimationCancel(animation)
						circleRevealView.visibility = View.GONE
					}

					override fun onAnimationEnd(animation: Animator) {
						super.onAnimationEnd(animation)
						circleRevealView.visibility = View.GONE
					}
				})
			}
		}
	}

	private fun applyRippleForeground() {
		itemView.foreground = itemView.context.getDrawableCompat(
				com.selmetec.youla.base.design_resources.R.drawable.ripple_r20_contrast)
	}

	class SelectableBubbleSelectedUIEvent constructor(
			val data: Any,
			val pos: Int
	) : UIEvent
}
