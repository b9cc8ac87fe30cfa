/*
 * Binds one paid-promotion row in a list: its texts, prices, discount badge, selection check mark,
 * a preview card that can loop an animation, and a details popup opened from an icon. bind() fills
 * everything from a VasPromotionItem. handle() applies a lighter refresh from VasPromotion
 * payloads without reloading images or rebuilding the animator. Clicks and popup changes go out as
 * VasUIEvents through the processor, and HidePopup events from it close this row's popup. The show
 * and dismiss paths share popupShowing, dismissed and shiftY, so that a list scroll made to fit
 * the popup is undone when it closes.
 */
package com.selmetec.youla.adapter.view_holder

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selmetec.youla.adapter.VasPromotion
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.interfaces.YBackHandler
import com.selmetec.youla.models.domain.PreviewCardAnimation
import com.selmetec.youla.models.domain.PreviewCardPosition
import com.selmetec.youla.models.presentation.VasPopupItem
import com.selmetec.youla.models.presentation.VasPromotionItem
import com.selmetec.youla.models.presentation.VasPromotionItemMeta
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.endAnim
import com.selmetec.youla.utils.ktx.getDisplayHeight
import com.selmetec.youla.base.utils.ktx.getCenterLocationView
import com.selmetec.youla.base.utils.ktx.prepareAnimator
import com.selmetec.youla.base.utils.ktx.setMarginTop
import com.selmetec.youla.base.utils.ktx.setMarginEnd
import com.selmetec.youla.views.CircleShadowImageView
import com.selmetec.youla.design.view.discount.DiscountBadgeView

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import org.reactivestreams.Processor

/**
 * Implements YBackHandler so a back press closes the popup; handleBack returns true every time,
 * even when no popup is open.
 */
class VasPromotionViewHolder(
        private val inflater: LayoutInflater,
        parent: ViewGroup,
        private val imageLoader: ImageLoaderProvider,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPromotionItem>(
        inflater.inflate(R.layout.vas_item_vas_promotion, parent, false), processor
), YBackHandler {

    /**
     * Delay in milliseconds used twice: to wait for the list scroll before showing the popup, and
     * to keep popupShowing true after a dismissal, so a click on the anchor within that window is
     * ignored.
     */
    private val DEFAULT_DELAYED_SHOW_POPUP: Long = 250L
    private val containerView = itemView.findViewById<ConstraintLayout>(R.id.container_cl)
    private val discountBadge = itemView.findViewById<DiscountBadgeView>(R.id.discount_bv)
    private val vasImageWrapper = itemView.findViewById<ImageView>(R.id.vas_image_wrapper_iv)
    private val vasImageBorder = itemView.findViewById<ImageView>(R.id.vas_image_border_iv)
    private val vasImageBorderBold = itemView.findViewById<ImageView>(R.id.vas_image_border_bold_iv)
    private val vasImagePreview = itemView.findViewById<ImageView>(R.id.vas_image_preview_iv)

    private val titleTextView = itemView.findViewById<TextView>(R.id.title_vas_tv)
    private val durationTextView = itemView.findViewById<TextView>(R.id.duration_vas_tv)
    private val descriptionTextView = itemView.findViewById<TextView>(R.id.description_vas_tv)
    private val priceTextView = itemView.findViewById<TextView>(R.id.price_tv)
    private val oldPriceTextView = itemView.findViewById<TextView>(R.id.old_price_tv)

    private val iconPromotionImageView = itemView.findViewById<CircleShadowImageView>(R.id.icon_vas_promotion_iv)
    private val showPopupImageView = itemView.findViewById<ImageView>(R.id.show_popup_iv)
    private val checkedImage = itemView.findViewById<ImageView>(R.id.checked_iv)
    private val popupDataLeftTextView = itemView.findViewById<TextView>(R.id.popup_data_left_tv)
    /**
     * Created once per holder and reused for every item bound to it; its content view is set by
     * preparePopup in init.
     */
    private val popupWindow = PopupWindow(itemView.context)
    private val disposable = CompositeDisposable()
    /**
     * Rebuilt by loadAnimators on each bind; handle() and play() use the one from the latest bind.
     */
    private lateinit var animator: AnimatorSet
    /**
     * Read once at construction and compared in showPopupWindow with the estimated bottom of the
     * popup.
     */
    private val displayHeight = itemView.context.getDisplayHeight()

    private val btnActionHeight = itemView.resources.getDimensionPixelOffset(R.dimen.vas_promotion_btn_action_height)
    private val FIX_OFFSET_Y_POPUP_WINDOW = itemView.resources.getDimensionPixelOffset(R.dimen.vas_popup_offset_y)

    private lateinit var vasItemMeta: VasPromotionItemMeta
    /**
     * Only for boost items does opening the popup swap the price row for the left-count text.
     */
    private var isBoost: Boolean = false
    private var hasDetailsPopup: Boolean = false
    private var popupShowing: Boolean = false
    /**
     * Pixels the list was scrolled so the popup fits; dismissedPopup scrolls back by its negation
     * and zeroes it.
     */
    private var shiftY: Int = 0
    /**
     * Set by a back press so that a popup show still waiting in postDelayed is skipped.
     */
    private var dismissed: Boolean = false

    private lateinit var popupViewHolder: VasPromotionPopupViewHolder

    init {
        oldPriceTextView.paintFlags = oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        containerView.setOnClickListener {
            processor.onNext(VasUIEvent.SelectedPromotion(vasItemMeta))
        }
        // preparePopup must run before popupViewHolder is built, because it creates the content
        // view that the popup holder wraps.
        preparePopup()
        popupViewHolder = VasPromotionPopupViewHolder(popupWindow.contentView, processor)
        showPopupImageView.setOnClickListener { onClickPopupAnchor(it) }
        // Payload updates for this holder are cast to VasPromotion and routed to handle().
        registerHandler(317) {
            this.handle(it as VasPromotion)
        }
    }

    /**
     * Resets the popup flags because a recycled holder may carry state from another item.
     * loadAnimators must run before play, since play reads animator.childAnimations.
     */
    override fun bind(item: VasPromotionItem) {
        vasItemMeta = item.meta
        popupShowing = false
        dismissed = false
        isBoost = item.isBoost
        val type = item.type
        titleTextView.text = item.title
        durationTextView.text = item.duration
        descriptionTextView.text = item.description
        updatePreviewCardMargins(item.previewCardPosition)
        imageLoader.loadImageRounded(iconPromotionImageView.imageView, item.iconPromotionUrl)
        vasImageBorder.visibility = if (item.hasBorder) View.VISIBLE else View.GONE
        vasImageBorderBold.visibility = if (item.hasBorder) View.VISIBLE else View.GONE
        vasImageWrapper.visibility = if (item.iconPromotionUrl.isNotEmpty()) View.VISIBLE else View.GONE
        vasImagePreview.visibility = if (item.iconPromotionUrl.isNotEmpty()) View.VISIBLE else View.GONE
        imageLoader.loadImageSmallTopCorners(vasImagePreview, item.urlImageProduct)
        setSelected(item.isSelected)
        updateDiscount(item.discount)
        updatePrice(item.price, item.oldPrice)
        updatePopupData(item.hasDetailsPopup, item.popupData)
        // Each bind replaces the subscription that closes the popup on HidePopup; it stays in
        // disposable until the next bind or clear() is called.
        disposable.clear()
        disposable.add((processor as Flowable<UIEvent>).filter { it is VasUIEvent.HidePopup }
                .subscribe {
                    popupWindow.dismiss()
                })

        loadAnimators(item.animations)
        play(item.isSelected, item.previewCardPosition)
    }

    /**
     * Also called from reset(), so the cards return to these base margins after each animation
     * pass.
     */
    private fun updatePreviewCardMargins(previewCardPosition: PreviewCardPosition) {
        vasImageWrapper.setMarginTop(previewCardPosition.cardWrapperMarginTop)
        vasImageWrapper.setMarginEnd(previewCardPosition.cardWrapperMarginEnd)
        vasImageBorder.setMarginTop(previewCardPosition.cardPreviewMarginTop)
        vasImageBorder.setMarginEnd(previewCardPosition.cardPreviewMarginEnd)
        vasImageBorderBold.setMarginTop(previewCardPosition.cardBorderBoldMarginTop)
        vasImageBorderBold.setMarginEnd(previewCardPosition.cardBorderBoldMarginEnd)
        vasImagePreview.setMarginTop(previewCardPosition.cardPreviewMarginTop)
        vasImagePreview.setMarginEnd(previewCardPosition.cardPreviewMarginEnd)
    }

    /**
     * Drops the HidePopup subscription; the next bind subscribes again, so the holder stays
     * usable.
     */
    fun clear() {
        disposable.clear()
    }

    /**
     * Sets dismissed before dismissing so a delayed show is cancelled; when the popup is showing,
     * dismiss() then runs dismissedPopup through the listener.
     */
    override fun handleBack(): Boolean {
        dismissed = true
        popupShowing = false
        restorePriceRow()
        popupWindow.dismiss()
        return true
    }

    /**
     * Partial refresh: unlike bind, it keeps the loaded images, the margins, the subscription and
     * the current animator, and leaves popupShowing alone.
     */
    private fun handle(data: VasPromotion) {
        val item = data.item
        this.vasItemMeta = item.meta
        this.isBoost = item.isBoost
        val type = item.type
        setSelected(item.isSelected)
        updateDiscount(item.discount)
        updatePrice(item.price, item.oldPrice)
        updatePopupData(item.hasDetailsPopup, item.popupData)
        play(item.isSelected, item.previewCardPosition)
    }

    private fun setSelected(isSelected: Boolean) {
        containerView.isSelected = isSelected
        checkedImage.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    private fun showPriceTextView(isVisible: Boolean) {
        priceTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The old price stays hidden when its text is empty, even when the row is asked to be
        // visible.
        oldPriceTextView.visibility = if (isVisible && oldPriceTextView.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun showPopupDataTextView(isVisible: Boolean) {
        popupDataLeftTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun updatePopupData(hasDetailsPopup: Boolean, popupData: VasPopupItem?) {
        this.hasDetailsPopup = hasDetailsPopup
        showPopupImageView.visibility = if (hasDetailsPopup) View.VISIBLE else View.GONE
        // With null popupData the text becomes empty, so onClickPopupAnchor keeps the price row
        // instead of swapping it.
        popupDataLeftTextView.text = popupData?.leftCountString
        popupViewHolder.bind(popupData)
    }

    private fun updatePrice(price: String, oldPrice: String) {
        priceTextView.text = price
        oldPriceTextView.text = oldPrice
        // Any price update puts the price row back, even while a boost popup is open.
        restorePriceRow()
    }

    private fun updateDiscount(discount: String) {
        // An empty discount string hides the badge and leaves its old text in place.
        discountBadge.visibility = if (discount.isNotEmpty()) View.VISIBLE else View.GONE
        if (discount.isNotEmpty()) {
            val text = discount
            discountBadge.setText(text)
        }
    }

    /**
     * Not focusable but outside-touchable, so a touch outside closes the popup without taking
     * focus from the list. The content is inflated with no parent, which the lint suppression
     * covers.
     */
    @SuppressLint("InflateParams")
    private fun preparePopup() {
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = false
        val drawable = ColorDrawable(ContextCompat.getColor(itemView.context, R.color.transparent))
        popupWindow.setBackgroundDrawable(drawable)
        popupWindow.contentView = inflater.inflate(R.layout.vas_item_vas_promotion_poup, null, false)

        // Every close goes through dismissedPopup, whether it comes from an outside touch, a back
        // press or a HidePopup event.
        popupWindow.setOnDismissListener {
            dismissedPopup()
        }
    }

    /**
     * Undoes the scroll made in showPopupWindow: a shift of 120 px becomes SmoothScroll(-120). A
     * popup that needed no scroll sends SmoothScroll(0). HidePopup goes to every subscriber of the
     * processor, this holder's own subscription included.
     */
    private fun dismissedPopup() {
        restorePriceRow()
        processor.onNext(VasUIEvent.SmoothScroll(-shiftY))
        shiftY = 0
        itemView.postDelayed({ popupShowing = false }, DEFAULT_DELAYED_SHOW_POPUP)
        processor.onNext(VasUIEvent.HidePopup())
    }

    private fun restorePriceRow() {
        showPriceTextView(true)
        showPopupDataTextView(false)
    }


    /**
     * Ignores the click when the item has no details popup, or when one is showing or has just
     * closed. For boost items with a left count, the price row shows that count while the popup is
     * open.
     */
    private fun onClickPopupAnchor(view: View) {
        if (hasDetailsPopup && !popupShowing) {
            popupShowing = true
            dismissed = false
            if (isBoost && popupDataLeftTextView.text.isNotEmpty()) {
                showPriceTextView(false)
                showPopupDataTextView(true)
            }
            showPopupWindow(view)
        }
    }

    private fun showPopupWindow(anchorView: View) {
        val contentView = popupWindow.contentView
        val minimumHeight = contentView.minimumHeight
        // Estimates the popup bottom as the anchor's y from getCenterLocationView, plus the
        // content's minimum height, plus the action button height. With 1700 + 300 + 150 = 2150 on
        // a 1920 px display, shiftY becomes 230.
        val absoluteY = showPopupImageView.getCenterLocationView().second + minimumHeight + btnActionHeight
        // Scroll the list first when the popup would not fit below the anchor
        if (absoluteY > displayHeight) {
            shiftY = absoluteY - displayHeight
            processor.onNext(VasUIEvent.SmoothScroll(shiftY))
            anchorView.postDelayed({
                // Skipped if a back press set dismissed during the delay.
                if (!dismissed) {
                    popupWindow.showAsDropDown(anchorView, 0, FIX_OFFSET_Y_POPUP_WINDOW)

                }
            }, DEFAULT_DELAYED_SHOW_POPUP)

        } else {
            popupWindow.showAsDropDown(anchorView, 0, FIX_OFFSET_Y_POPUP_WINDOW)

        }
        // Sent at once even when the show is delayed, and passes this holder as a YBackHandler.
        processor.onNext(VasUIEvent.ShowPopup(vasItemMeta, this))
    }

    /**
     * A zero resource id means that part has no animation; the wrapper and preview share
     * cardWrapperAnimationRes. With both ids zero, the set has no children and play() never starts
     * it.
     */
    private fun loadAnimators(animations: PreviewCardAnimation) {
        animator = AnimatorSet()
        val list = ArrayList<Animator>()
        if (animations.cardWrapperAnimationRes != 0) {
            list.add(vasImageWrapper.prepareAnimator(animations.cardWrapperAnimationRes))
            list.add(vasImagePreview.prepareAnimator(animations.cardWrapperAnimationRes))
        }
        if (animations.cardBigBorderAnimationRes != 0) {
            list.add(vasImageBorderBold.prepareAnimator(animations.cardBigBorderAnimationRes))
        }
        animator.playTogether(list)
    }

    private fun play(selected: Boolean, previewCardPosition: PreviewCardPosition) {
        // Always stops first, which clears the loop listener, ends any running pass and resets the
        // views. Unselected items therefore end up static.
        stop(previewCardPosition)
        if (selected && animator.childAnimations.isNotEmpty()) {
            start(previewCardPosition)
        }
    }

    private fun start(previewCardPosition: PreviewCardPosition) {
        // Restart the animation each time it ends so it loops
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                stop(previewCardPosition)
                start(previewCardPosition)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })
        animator.start()
    }

    private fun stop(previewCardPosition: PreviewCardPosition) {
        // Listeners are removed before endAnim, so the loop listener from start() cannot restart
        // the animation as it ends.
        animator.removeAllListeners()
        end(previewCardPosition)
    }

    private fun end(previewCardPosition: PreviewCardPosition) {
        animator.endAnim()
        reset(previewCardPosition)
    }

    /**
     * Brings the cards back to their resting state: preview and wrapper fully opaque, bold border
     * hidden at alpha 0, no translation, and the base margins put back.
     */
    private fun reset(previewCardPosition: PreviewCardPosition) {
        vasImagePreview.alpha = 1f
        vasImageWrapper.alpha = 1f
        vasImageBorderBold.alpha = 0f
        vasImagePreview.clearTranslation()
        vasImageWrapper.clearTranslation()
        vasImageBorderBold.clearTranslation()
        updatePreviewCardMargins(previewCardPosition)
    }

    private fun View.clearTranslation() {
        translationX = 0f
        translationY = 0f
    }

}
