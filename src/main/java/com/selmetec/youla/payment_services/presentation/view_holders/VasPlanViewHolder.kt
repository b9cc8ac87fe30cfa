/*
 * Renders one plan row that switches between a collapsed look showing a check mark and an expanded
 * look showing the price and a struck-through old price. itemView.isActivated holds the expanded
 * state, and the click handler reads it to decide which event to emit. Both a full bind and the
 * region payload with id 320 follow the same order. They refresh the prices and background,
 * rebuild the animator sets depending on whether an old price is present, then apply the expanded
 * state without animation. meta is lateinit, so a bind or payload must run before the first click.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasPlanItem
import com.selmetec.youla.payment_services.models.presentation.VasPlanItemMeta
import com.selmetec.youla.payment_services.presentation.adapters.VasRegionItemPayload
import com.selmetec.youla.payment_services.presentation.model.PaymentTypeUIEvents
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class VasPlanViewHolder(
		parent: ViewGroup,
		processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPlanItem>(
		parent.inflate(R.layout.vas_item_vas_plan),
		processor
) {
	private val container: ConstraintLayout = itemView.findViewById(R.id.container_cl)
	private val titleView: TextView = itemView.findViewById(R.id.region_title_tv)
	private val subtitleView: TextView = itemView.findViewById(R.id.region_subtitle_tv)
	private val priceView: TextView = itemView.findViewById(R.id.region_price_tv)
	private val oldPriceView: TextView = itemView.findViewById(R.id.region_old_price_tv)
	private val checkView: View = itemView.findViewById(R.id.check_expanded_iv)
	private lateinit var meta: VasPlanItemMeta

	/**
	 * Each fade animator gets exactly one target in init, so there are six instances, a fade-in
	 * and a fade-out for each of the check, price and old price views. The same instances are
	 * reused in every AnimatorSet that setupAnimators builds.
	 */
	private val checkFadeIn: Animator =
			AnimatorInflater.loadAnimator(itemView.context, com.selmetec.youla.base.design.R.animator.alpha_fast_in)
	private val checkFadeOut: Animator =
			AnimatorInflater.loadAnimator(itemView.context, com.selmetec.youla.base.design.R.animator.alpha_fast_out)
	private val priceFadeIn: Animator =
			AnimatorInflater.loadAnimator(itemView.context, com.selmetec.youla.base.design.R.animator.alpha_fast_in)
	private val priceFadeOut: Animator =
			AnimatorInflater.loadAnimator(itemView.context, com.selmetec.youla.base.design.R.animator.alpha_fast_out)
	private val oldPriceFadeIn: Animator =
			AnimatorInflater.loadAnimator(itemView.context, com.selmetec.youla.base.design.R.animator.alpha_fast_in)
	private val oldPriceFadeOut: Animator =
			AnimatorInflater.loadAnimator(itemView.context, com.selmetec.youla.base.design.R.animator.alpha_fast_out)

	/**
	 * These are vars because setupAnimators swaps in fresh sets on every bind, and
	 * cancelAnimations acts only on the current pair.
	 */
	private var expandAnimators: AnimatorSet = AnimatorSet()
	private var collapseAnimators: AnimatorSet = AnimatorSet()

	init {
		// The strike-through is added once here and is not cleared by any bind, so it stays for
		// every plan this holder shows.
		oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
		container.setOnClickListener { v -> onContainerClick(this, processor, v) }
		checkFadeIn.apply { this.setTarget(checkView) }
		checkFadeOut.apply { this.setTarget(checkView) }
		priceFadeIn.apply { this.setTarget(priceView) }
		priceFadeOut.apply { this.setTarget(priceView) }
		oldPriceFadeIn.apply { this.setTarget(oldPriceView) }
		oldPriceFadeOut.apply { this.setTarget(oldPriceView) }
		// payload id of a single region item update
		registerHandler(320) { onRegionPayload(this, it) }
	}

	private fun onContainerClick(
			holder: VasPlanViewHolder,
			processor: Processor<UIEvent, UIEvent>,
			v: View?
	) {
		// An expanded row emits SelectedRegion with the current meta. A collapsed row has
		// isActivated false, so it emits ExpandPlans(true).
		if (holder.itemView.isActivated)
			processor.onNext(PaymentTypeUIEvents.SelectedRegion(holder.meta))
		else processor.onNext(PaymentTypeUIEvents.ExpandPlans(!holder.itemView.isActivated))
	}

	private fun onRegionPayload(holder: VasPlanViewHolder, payload: Payload) {
		holder.bindPayload(payload as VasRegionItemPayload)
	}

	private fun cancelAnimations() {
		if (expandAnimators.isRunning) expandAnimators.cancel()
		if (collapseAnimators.isRunning) collapseAnimators.cancel()
	}

	/**
	 * When the collapse starts, the check becomes visible at alpha 0, ready for its fade-in. When
	 * it ends, both prices are hidden and the check alpha is reset to 1, so later non-animated
	 * binds show it fully opaque.
	 */
	private fun createCollapseListener() = object : AnimatorListenerAdapter() {
		override fun onAnimationEnd(animation: Animator) {
			priceView.visibility = View.GONE
			oldPriceView.visibility = View.GONE
			checkView.apply { checkView.alpha = 1f }
		}

		override fun onAnimationStart(animation: Animator) {
			checkView.visibility = View.VISIBLE
			checkView.apply { checkView.alpha = 0f }
		}
	}

	/**
	 * When the expand starts, the price is shown and the old price is shown only if it has text,
	 * both at alpha 0. When it ends, the check is hidden and both prices are forced to alpha 1.
	 */
	private fun createExpandedListener() = object : AnimatorListenerAdapter() {
		override fun onAnimationEnd(animation: Animator) {
			checkView.visibility = View.GONE
			priceView.apply { priceView.alpha = 1f }
			oldPriceView.apply { oldPriceView.alpha = 1f }
		}

		override fun onAnimationStart(animation: Animator) {
			priceView.visibility = View.VISIBLE
			oldPriceView.visibility = if (oldPriceView.text.length > 0) View.VISIBLE else View.GONE
			priceView.apply { this.alpha = 0f }
			oldPriceView.apply { this.alpha = 0f }
		}
	}

	/**
	 * The payload path refreshes meta, prices, background and expanded state but leaves the title
	 * and subtitle as they were.
	 */
	private fun bindPayload(payload: VasRegionItemPayload) = with(payload.item) {
		this@VasPlanViewHolder.meta = this.meta
		updatePrices(this.price, this.oldPrice)
		updateBackground(this.isSelected, this.isExpanded, this.backgroundRes)
		// This has to follow updatePrices, because it reads the old price text that updatePrices
		// has just written.
		setupAnimators(oldPriceView.text.isNotEmpty())
		setExpanded(this.isExpanded, false)
	}

	/**
	 * isActivated is set before either branch, so a click sees the new state even while an
	 * animation runs. The animated path cancels any running set first so that expand and collapse
	 * never run together.
	 */
	private fun setExpanded(isExpanded: Boolean, withAnimate: Boolean) {
		itemView.isActivated = isExpanded
		if (withAnimate) {
			cancelAnimations()
			if (isExpanded) expandAnimators.start()
			else collapseAnimators.start()
		} else {
			checkView.visibility = if (isExpanded) View.GONE else View.VISIBLE
			priceView.visibility = if (isExpanded) View.VISIBLE else View.GONE
			oldPriceView.visibility =
					if (isExpanded && oldPriceView.text.isNotEmpty()) View.VISIBLE else View.GONE
		}
	}

	private fun updateBackground(
			isSelected: Boolean,
			isExpanded: Boolean,
			@DrawableRes backgroundRes: Int
	) {
		container.setBackgroundResourceWithSafePadding(backgroundRes)
		// The container is marked selected only when the plan is both selected and expanded; a
		// selected but collapsed row is not.
		container.isSelected = isSelected && isExpanded
	}

	/**
	 * Fresh sets are built on each call. Reusing the old ones would stack another listener on
	 * every bind and could keep an old-price animator that no longer applies.
	 */
	private fun setupAnimators(addOldPriceAnimator: Boolean) {
		expandAnimators = AnimatorSet()
		collapseAnimators = AnimatorSet()

		if (addOldPriceAnimator) {
			expandAnimators.playTogether(
					checkFadeOut, priceFadeIn, oldPriceFadeIn
			)
			collapseAnimators.playTogether(
					checkFadeIn, priceFadeOut, oldPriceFadeOut
			)
		} else {
			expandAnimators.playTogether(
					checkFadeOut, priceFadeIn
			)
			collapseAnimators.playTogether(
					checkFadeIn, priceFadeOut
			)
		}

		expandAnimators.addListener(createExpandedListener())
		collapseAnimators.addListener(createCollapseListener())
	}

	private fun updatePrices(price: String?, oldPrice: String?) = with(priceView) {
		priceView.updateText(price)
		oldPriceView.updateText(oldPrice)
	}

	/**
	 * A full bind also sets the title and subtitle, then follows the same order as bindPayload:
	 * prices, background, animators, expanded state.
	 */
	override fun bind(item: VasPlanItem) {
		meta = item.meta
		titleView.updateText(item.title)
		subtitleView.updateText(item.subtitle)
		updatePrices(item.price, item.oldPrice)
		updateBackground(item.isSelected, item.isExpanded, item.backgroundRes)
		setupAnimators(oldPriceView.text.isNotEmpty())
		setExpanded(item.isExpanded, false)
	}
}
