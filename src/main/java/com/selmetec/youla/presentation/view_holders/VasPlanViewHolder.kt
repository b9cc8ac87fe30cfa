/*
 * Shows one promotion region row whose look depends on a selected flag and an expanded flag, and
 * turns taps on it into UI events sent to the shared processor. Both bind (a full rebind) and
 * handle (a payload update that leaves title and subtitle untouched) run the same sequence: store
 * meta, set prices, set background and selected state, rebuild the expand and collapse animator
 * sets, then apply the expanded state without animation. The expanded state is kept in
 * itemView.isActivated, which the click listener reads to pick the event. Six fade animators are
 * created once and regrouped into new sets on each update.
 */
package com.selmetec.youla.presentation.view_holders

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.models.presentation.VasPlanItem
import com.selmetec.youla.models.presentation.VasPlanItemMeta
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.presentation.PaymentTypeUIEvents
import com.selmetec.youla.presentation.adapters.VasRegionItemPayload

import org.reactivestreams.Processor

/**
 * View holder для региона в продвижении
 */
class VasPlanViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPlanItem>(
    inflater.inflate(R.layout.vas_item_vas_plan, parent, false), processor
) {

    private val containerView: ConstraintLayout = itemView.findViewById(R.id.container_cl)
    private val titleTextView: TextView = itemView.findViewById(R.id.region_title_tv)
    private val subtitleTextView: TextView = itemView.findViewById(R.id.region_subtitle_tv)
    private val priceTextView: TextView = itemView.findViewById(R.id.region_price_tv)
    private val oldPriceTextView: TextView = itemView.findViewById(R.id.region_old_price_tv)
    private val checkExpandedView: View = itemView.findViewById(R.id.check_expanded_iv)

    /**
     * Each fade is inflated as its own instance even where the resource repeats, because one
     * Animator has only one target; the init block points them at the check, the price and the old
     * price.
     */
    private val animatorFadeInCheck: Animator =
        AnimatorInflater.loadAnimator(itemView.context, R.animator.alpha_fast_in)
    private val animatorFadeOutCheck: Animator =
        AnimatorInflater.loadAnimator(itemView.context, R.animator.alpha_fast_out)
    private val animatorFadeInPrice: Animator =
        AnimatorInflater.loadAnimator(itemView.context, R.animator.alpha_fast_in)
    private val animatorFadeOutPrice: Animator =
        AnimatorInflater.loadAnimator(itemView.context, R.animator.alpha_fast_out)
    private val animatorFadeInOldPrice: Animator =
        AnimatorInflater.loadAnimator(itemView.context, R.animator.alpha_fast_in)
    private val animatorFadeOutOldPrice: Animator =
        AnimatorInflater.loadAnimator(itemView.context, R.animator.alpha_fast_out)

    private val DEFAULT_ALPHA_MIN = 0f
    private val DEFAULT_ALPHA_MAX = 1f

    /**
     * Both sets start empty in init and are replaced on every bind or payload by
     * updateAnimatorSets, so they always group the current fade animators.
     */
    private var animatorExpanded: AnimatorSet
    private var animatorCollapsed: AnimatorSet

    /**
     * Read only in the click listener when the row is activated. In this class only setExpanded
     * sets activation, and it runs after meta is assigned, so the lateinit value is present by
     * then.
     */
    private lateinit var meta: VasPlanItemMeta

    init {
        // Strike-through marks the old price. It is set once here because the flag stays on the
        // TextView across rebinds.
        oldPriceTextView.paintFlags = oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        animatorExpanded = AnimatorSet()
        animatorCollapsed = AnimatorSet()
        containerView.setOnClickListener {

            // An activated (expanded) row reports its meta as the chosen region. A collapsed row
            // asks to expand, and since isActivated is false in that branch the event always
            // carries true.
            if (itemView.isActivated) processor.onNext(
                PaymentTypeUIEvents.SelectedRegion(
                    meta
                )
            )

            else processor.onNext(PaymentTypeUIEvents.Expand(itemView.isActivated.not()))
        }

        animatorFadeInCheck.setTarget(checkExpandedView)
        animatorFadeOutCheck.setTarget(checkExpandedView)
        animatorFadeInPrice.setTarget(priceTextView)
        animatorFadeOutPrice.setTarget(priceTextView)
        animatorFadeInOldPrice.setTarget(oldPriceTextView)
        animatorFadeOutOldPrice.setTarget(oldPriceTextView)

        // Registers a handler under key 320 that casts the payload to VasRegionItemPayload; any
        // other payload type makes the cast throw ClassCastException.
        super.registerHandler(
            320,
            { payload -> handle(payload as VasRegionItemPayload) }
        )
    }

    private fun handle(payload: VasRegionItemPayload) {
        with(payload.item) {
            // The qualified this is needed because inside with, a plain meta would refer to the
            // item's own property.
            this@VasPlanViewHolder.meta = this.meta
            updatePrices(price, oldPrice)
            setSelected(isSelected, isExpanded, backgroundRes)
            // Read from the view after updatePrices, so a null or empty oldPrice leaves the
            // old-price fades out of both animator sets.
            val isAddingOldPriceAnimator = oldPriceTextView.text.isNotEmpty()
            updateAnimatorSets(isAddingOldPriceAnimator)
            setExpanded(isExpanded, false)
        }
    }

    override fun bind(item: VasPlanItem) {
        meta = item.meta
        titleTextView.text = item.title
        subtitleTextView.text = item.subtitle
        updatePrices(item.price, item.oldPrice)

        setSelected(item.isSelected, item.isExpanded, item.backgroundRes)
        val isAddingOldPriceAnimator = oldPriceTextView.text.isNotEmpty()
        updateAnimatorSets(isAddingOldPriceAnimator)
        setExpanded(item.isExpanded, false)
    }

    private fun updatePrices(price: String?, oldPrice: String?) {
        priceTextView.text = price
        oldPriceTextView.text = oldPrice
    }

    private fun setSelected(isSelected: Boolean, isExpanded: Boolean, backgroundRes: Int) {
        containerView.setBackgroundResource(backgroundRes)
        // Setting false first makes the selected state change whenever the new value is true, even
        // if it already was, so drawable state is refreshed against the background set just above.
        // Both flags are required: a selected but collapsed row stays unselected.
        containerView.isSelected = false
        containerView.isSelected = isSelected && isExpanded
    }

    private fun updateAnimatorSets(addOldPriceAnimator: Boolean) {
        // Fresh sets keep children and listeners from earlier calls from piling onto the same set.
        // The fade animators themselves are shared between both sets.
        animatorExpanded = AnimatorSet()
        animatorCollapsed = AnimatorSet()
        // Expanding fades the check out and the prices in; collapsing does the reverse.
        if (addOldPriceAnimator) {
            animatorExpanded.playTogether(
                animatorFadeOutCheck,
                animatorFadeInPrice,
                animatorFadeInOldPrice
            )
            animatorCollapsed.playTogether(
                animatorFadeInCheck,
                animatorFadeOutPrice,
                animatorFadeOutOldPrice
            )
        } else {
            animatorExpanded.playTogether(animatorFadeOutCheck, animatorFadeInPrice)
            animatorCollapsed.playTogether(animatorFadeInCheck, animatorFadeOutPrice)
        }
        animatorExpanded.addListener(expandedListener())
        animatorCollapsed.addListener(collapseListener())
    }

    /**
     * With animation, any running set is cancelled before the matching one starts. Without
     * animation, visibility is set directly: an expanded row with a non-empty old price shows both
     * prices and hides the check, and a collapsed row shows only the check.
     */
    private fun setExpanded(isExpanded: Boolean, withAnimate: Boolean) {
        itemView.isActivated = isExpanded
        if (withAnimate) {
            cancelAnimators()
            if (isExpanded) animatorExpanded.start() else animatorCollapsed.start()
        } else {
            checkExpandedView.visibility = if (isExpanded) View.GONE else View.VISIBLE
            priceTextView.visibility = if (isExpanded) View.VISIBLE else View.GONE
            val isShowOldPrice = isExpanded && oldPriceTextView.text.isNotEmpty()
            oldPriceTextView.visibility = if (isShowOldPrice) View.VISIBLE else View.GONE
        }
    }

    private fun cancelAnimators() {
        if (animatorExpanded.isRunning) animatorExpanded.cancel()
        if (animatorCollapsed.isRunning) animatorCollapsed.cancel()
    }

    /**
     * Before the fades run, the prices are made visible at alpha 0 so that fading in starts from
     * transparent; the old price stays GONE when empty. At the end the alphas are forced to 1 and
     * the check is hidden. Cancel also calls onAnimationEnd, so a cancelled set still leaves the
     * views settled.
     */
    private fun expandedListener() = object : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator?) {
            priceTextView.visibility = View.VISIBLE
            oldPriceTextView.visibility = if (oldPriceTextView.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            priceTextView.alpha = DEFAULT_ALPHA_MIN
            oldPriceTextView.alpha = DEFAULT_ALPHA_MIN
        }

        override fun onAnimationEnd(animation: Animator?) {
            checkExpandedView.visibility = View.GONE
            priceTextView.alpha = DEFAULT_ALPHA_MAX
            oldPriceTextView.alpha = DEFAULT_ALPHA_MAX
        }
    }

    /**
     * Mirrors the expand listener. The check is shown at alpha 0 before it fades in, and the
     * prices are hidden only when the fade-out ends, so they stay visible while fading.
     */
    private fun collapseListener() = object : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator?) {
            checkExpandedView.visibility = View.VISIBLE
            checkExpandedView.alpha = DEFAULT_ALPHA_MIN
        }

        override fun onAnimationEnd(animation: Animator?) {
            priceTextView.visibility = View.GONE
            oldPriceTextView.visibility = View.GONE
            checkExpandedView.alpha = DEFAULT_ALPHA_MAX
        }
    }

}
