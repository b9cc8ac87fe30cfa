/*
 * Shows one plan row that can be picked from a list. It also switches, with or without animation,
 * between a collapsed state that shows a check mark and an expanded state that shows the price and
 * old price. A full bind sets all texts and jumps straight to the final visibility. A payload
 * passed to handle updates only prices and state, and cross-fades between them. Both paths run the
 * same steps in the same order: set meta, write prices, apply background and selection, rebuild
 * the animator sets from the new old-price text, then apply the expanded state. The click listener
 * reads the stored meta and the activated flag to decide which event to send to the processor.
 */
package com.selmetec.youla.adapter.view_holder

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.adapter.VasRegionItemPayload
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasPlanItem
import com.selmetec.youla.models.presentation.VasPlanItemMeta
import org.reactivestreams.Processor

class VasPlanViewHolder(inflater: LayoutInflater, parent: ViewGroup, processor: Processor<UIEvent, UIEvent>) :
    YViewHolder<VasPlanItem>(inflater.inflate(R.layout.vas_item_vas_plan, parent, false), processor) {

    /**
     * Alpha bounds used at the start and end of each fade, and when the row jumps to its state
     * without animation.
     */
    private val defaultAlphaMin = 0f
    private val defaultAlphaMax = 1f

    private val containerView = itemView.findViewById<ConstraintLayout>(R.id.container_cl)

    private val titleTextView = itemView.findViewById<TextView>(R.id.region_title_tv)
    private val subtitleTextView = itemView.findViewById<TextView>(R.id.region_subtitle_tv)
    private val priceTextView = itemView.findViewById<TextView>(R.id.region_price_tv)
    private val oldPriceTextView = itemView.findViewById<TextView>(R.id.region_old_price_tv)
    private val checkExpandedView = itemView.findViewById<View>(R.id.check_expanded_iv)

    /**
     * Each view gets its own inflated fade-in and fade-out instances, because setTarget binds an
     * animator to a single view.
     */
    private val animatorFadeInCheck = AnimatorInflater.loadAnimator(itemView.context, R.animator.alpha_fast_in)
    private val animatorFadeOutCheck = AnimatorInflater.loadAnimator(itemView.context, R.animator.alpha_fast_out)

    private val animatorFadeInPrice = AnimatorInflater.loadAnimator(itemView.context, R.animator.alpha_fast_in)
    private val animatorFadeOutPrice = AnimatorInflater.loadAnimator(itemView.context, R.animator.alpha_fast_out)

    private val animatorFadeInOldPrice = AnimatorInflater.loadAnimator(itemView.context, R.animator.alpha_fast_in)
    private val animatorFadeOutOldPrice = AnimatorInflater.loadAnimator(itemView.context, R.animator.alpha_fast_out)

    /**
     * These are vars because updateAnimatorSets replaces both sets on every bind or payload, while
     * the six child animators are reused.
     */
    private var animatorExpanded = AnimatorSet()
    private var animatorCollapsed = AnimatorSet()

    /**
     * Set on every bind and payload; a click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var meta: VasPlanItemMeta

    /**
     * Keeps the last delayed selection task so a collapse can remove it from the handler queue.
     */
    private var selectedStateRunnable: Runnable? = null

    init {
        // The strike-through flag is ORed into the existing flags, so the other paint flags are
        // kept.
        oldPriceTextView.setPaintFlags(oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)

        containerView.setOnClickListener {
            // The activated flag mirrors the expanded state set in setExpanded, so a click on an
            // expanded row picks it and a click on a collapsed row asks to expand.
            if (itemView.isActivated) {
                processor.onNext(VasUIEvent.SelectedRegion(meta))
            } else {
                processor.onNext(VasUIEvent.Expand(!itemView.isActivated))
            }
        }

        animatorFadeInCheck.setTarget(checkExpandedView)
        animatorFadeOutCheck.setTarget(checkExpandedView)
        animatorFadeInPrice.setTarget(priceTextView)
        animatorFadeOutPrice.setTarget(priceTextView)
        animatorFadeInOldPrice.setTarget(oldPriceTextView)
        animatorFadeOutOldPrice.setTarget(oldPriceTextView)

        // The payload is cast without a check, so another payload type under this key throws
        // ClassCastException.
        registerHandler(320) { handle(it as VasRegionItemPayload) }
    }

    private fun handle(payload: VasRegionItemPayload) {
        val item = payload.item
        meta = item.meta

        updatePrices(item.price, item.oldPrice)
        setSelected(item.isSelected, item.isExpanded, item.backgroundRes)
        // This must run after updatePrices, because it reads the old-price text that was just
        // written.
        updateAnimatorSets(oldPriceTextView.text.isNotEmpty())
        // Payload updates animate the change; bind below passes false and jumps straight to the
        // final state.
        setExpanded(item.isExpanded, true)
    }

    override fun bind(item: VasPlanItem) {
        meta = item.meta

        titleTextView.text = item.title
        subtitleTextView.text = item.subtitle

        updatePrices(item.price, item.oldPrice)
        setSelected(item.isSelected, item.isExpanded, item.backgroundRes)
        updateAnimatorSets(oldPriceTextView.text.isNotEmpty())
        setExpanded(item.isExpanded, false)
    }

    private fun updatePrices(price: String?, oldPrice: String?) {
        priceTextView.text = price
        oldPriceTextView.text = oldPrice
    }

    private fun setSelected(isSelected: Boolean, isExpanded: Boolean, @DrawableRes backgroundRes: Int) {
        containerView.setBackgroundResource(backgroundRes)
        // Selection is cleared first, so a reused row does not keep an earlier selection; it is
        // set again only by the delayed task.
        containerView.isSelected = false

        // The handler is null while the view is detached; then nothing is posted and the row stays
        // unselected.
        val handler = containerView.handler
        if (handler != null) {
            if (isExpanded) {
                val selectedStateDelay = 150L
                // Example: isSelected true with isExpanded true makes the row selected 150 ms
                // later; isSelected false leaves it unselected.
                val runnable = Runnable { containerView.isSelected = isSelected && isExpanded }
                selectedStateRunnable = runnable
                handler.postDelayed(
                    runnable,
                    selectedStateDelay
                )
            } else {
                // On collapse, this row's pending delayed selection is dropped so a late post
                // cannot reselect a collapsed row.
                selectedStateRunnable?.let { handler.removeCallbacks(it) }
            }
        }
    }

    private fun updateAnimatorSets(addOldPriceAnimator: Boolean) {
        // Running sets are cancelled before they are replaced, because the new sets reuse the same
        // child animators.
        cancelAnimators()
        animatorExpanded = AnimatorSet()
        animatorCollapsed = AnimatorSet()
        // With no old price, its fades are left out, so the empty view is never shown or faded.
        if (addOldPriceAnimator) {
            animatorExpanded.playTogether(animatorFadeOutCheck, animatorFadeInPrice, animatorFadeInOldPrice)
            animatorCollapsed.playTogether(animatorFadeInCheck, animatorFadeOutPrice, animatorFadeOutOldPrice)
        } else {
            animatorExpanded.playTogether(animatorFadeOutCheck, animatorFadeInPrice)
            animatorCollapsed.playTogether(animatorFadeInCheck, animatorFadeOutPrice)
        }

        animatorExpanded.addListener(expandedListener())
        animatorCollapsed.addListener(collapseListener())
    }

    private fun setExpanded(isExpanded: Boolean, withAnimate: Boolean) {
        itemView.isActivated = isExpanded

        if (withAnimate) {
            cancelAnimators()
            if (isExpanded) {
                animatorExpanded.start()
            } else {
                animatorCollapsed.start()
            }
        } else {
            // Alphas are reset to full in case a cancelled fade left a view partly transparent.
            checkExpandedView.alpha = defaultAlphaMax
            priceTextView.alpha = defaultAlphaMax
            oldPriceTextView.alpha = defaultAlphaMax
            checkExpandedView.visibility = if (isExpanded) View.GONE else View.VISIBLE
            priceTextView.visibility = if (isExpanded) View.VISIBLE else View.GONE
            oldPriceTextView.visibility = if (isExpanded && oldPriceTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only running sets are cancelled; cancelling also fires onAnimationEnd, which applies that
     * set's end visibility.
     */
    private fun cancelAnimators() {
        if (animatorExpanded.isRunning) {
            animatorExpanded.cancel()
        }

        if (animatorCollapsed.isRunning) {
            animatorCollapsed.cancel()
        }
    }

    private fun expandedListener() = object : AnimatorListenerAdapter() {
        // The prices are made visible at alpha 0 so the fade-in starts from transparent; the check
        // mark is hidden only at the end, after its fade-out.
        override fun onAnimationStart(animation: Animator) {
            priceTextView.visibility = View.VISIBLE
            oldPriceTextView.visibility = if (oldPriceTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
            priceTextView.alpha = defaultAlphaMin
            oldPriceTextView.alpha = defaultAlphaMin
        }

        override fun onAnimationEnd(animation: Animator) {
            checkExpandedView.visibility = View.GONE
            priceTextView.alpha = defaultAlphaMax
            oldPriceTextView.alpha = defaultAlphaMax
        }
    }

    private fun collapseListener() = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            checkExpandedView.visibility = View.VISIBLE
            checkExpandedView.alpha = defaultAlphaMin
        }

        // The prices are hidden only after their fade-out ends, and the check mark is left fully
        // opaque.
        override fun onAnimationEnd(animation: Animator) {
            priceTextView.visibility = View.GONE
            oldPriceTextView.visibility = View.GONE
            checkExpandedView.alpha = defaultAlphaMax
        }
    }
}
