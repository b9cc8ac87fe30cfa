/*
 * Shows myTarget native promo cards in a PromoCardRecyclerView that the myTarget
 * NativeViewsFactory builds, with start and end padding read from XML attributes. setCards checks
 * all cards for any title or description, then updateAdapter installs a fresh adapter whose
 * PromoCardItemView items all share those two visibility flags. Each item view inflates its own
 * layout, binds the card's texts and sends CTA button clicks to the listener myTarget supplies.
 */
package com.selmetec.youla.adverts.impl.internal.presentation.mt

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.adverts.impl.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.ktx.setMarginBottomPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.my.target.nativeads.banners.NativePromoCard
import com.my.target.nativeads.factories.NativeViewsFactory
import com.my.target.nativeads.views.MediaAdView
import com.my.target.nativeads.views.PromoCardRecyclerView
import com.my.target.nativeads.views.PromoCardView

class MyTargetCardsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The recycler is built in code by the myTarget factory, not inflated from XML, and init adds
     * it as this layout's only child.
     */
    private val promoCardRecyclerView: PromoCardRecyclerView = NativeViewsFactory.getPromoCardRecyclerView(0.6f, 8, context)

    init {
        addView(promoCardRecyclerView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // With clipping off, cards can draw inside the start and end padding set below instead of
        // being cut off at the padded edge.
        promoCardRecyclerView.clipToPadding = false

        // attrs may be null when the view is created from code; then both paddings fall back to 0.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTargetCardsView, defStyleAttr, 0)

        val paddingStart = typedArray.getDimensionPixelOffset(R.styleable.MyTargetCardsView_mtcv_PaddingStart, 0)
        val paddingEnd = typedArray.getDimensionPixelOffset(R.styleable.MyTargetCardsView_mtcv_PaddingEnd, 0)
        // Only the start and end padding are replaced; top and bottom keep whatever padding the
        // recycler already has. Relative padding swaps sides in right-to-left layouts.
        promoCardRecyclerView.setPaddingRelative(
                paddingStart,
                promoCardRecyclerView.paddingTop,
                paddingEnd,
                promoCardRecyclerView.paddingBottom
        )

        typedArray.recycle()
    }

    /**
     * The adapter captures both flags, so every item view it creates gets the same title and
     * description visibility and the cards line up.
     */
    private fun createAdapter(
            context: Context,
            isVisibleTitle: Boolean,
            isVisibleDescription: Boolean
    ): PromoCardRecyclerView.PromoCardAdapter {
        val adapter = object : PromoCardRecyclerView.PromoCardAdapter() {
            override fun getPromoCardView(): PromoCardView {
                return PromoCardItemView(context, isVisibleTitle, isVisibleDescription)
            }
        }
        return adapter
    }

    /**
     * A new adapter is built on every call because an item view's visibility flags are fixed when
     * it is constructed.
     */
    private fun updateAdapter(hasTitle: Boolean, hasDescription: Boolean, cards: List<NativePromoCard>) {
        val adapter = createAdapter(context, hasTitle, hasDescription)
        promoCardRecyclerView.setPromoCardAdapter(adapter)
        // Clearing the pool discards views made by the previous adapter, which may have other
        // visibility flags, so they are not reused for the new cards.
        promoCardRecyclerView.recycledViewPool.clear()
        // Cards are handed over only after the new adapter is installed on the recycler.
        adapter.setCards(cards)
    }

    /**
     * Передает все карточки в адаптер отображения.
     */
    fun setCards(cards: List<NativePromoCard>) {
        // A field is shown on every card if at least one card has it. Example: cards (title "A",
        // no description) and (empty title, description "B") give hasTitle = true and
        // hasDescription = true. An empty list leaves both false.
        var hasTitle = false
        var hasDescription = false
        for (card in cards) {
            hasTitle = hasTitle || card.title.isNotNullAndNotEmpty()
            hasDescription = hasDescription || card.description.isNotNullAndNotEmpty()
        }
        updateAdapter(hasTitle, hasDescription, cards)
    }

    /**
     * The constructor needs the two visibility flags, so this view cannot be inflated from XML and
     * is only created by the adapter.
     */
    @SuppressLint("ViewConstructor")
    class PromoCardItemView @JvmOverloads constructor(
            context: Context,
            isVisibleTitle: Boolean,
            isVisibleDescription: Boolean,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr), PromoCardView {
        private val contentView: View = inflate(R.layout.item_mt_promo_card, true)

        private val mediaAdView = contentView.findViewById<MediaAdView>(R.id.media_ad_view)
        private val titleView: TextComponent = contentView.findViewById(R.id.title_tc)
        private val descriptionView: TextComponent = contentView.findViewById(R.id.description_tc)
        private val ctaButton: ButtonComponent = contentView.findViewById(R.id.btn_dummy)

        /**
         * Visibility is set once here and is not changed by setCard, so the flags hold for the
         * item view's whole life.
         */
        init {
            titleView.visibility = if (isVisibleTitle) View.VISIBLE else View.GONE
            descriptionView.visibility = if (isVisibleDescription) View.VISIBLE else View.GONE

            // without title and description the button sits closer to the bottom edge
            val bottomMargin = (if (!isVisibleTitle && !isVisibleDescription) 12 else 16).dpToPx
            ctaButton.setMarginBottomPx(bottomMargin)
        }

        override fun getMediaAdView(): MediaAdView = mediaAdView

        /**
         * The item itself is the view that myTarget places in the list.
         */
        override fun getView(): View = this

        /**
         * Binds only the texts; the media is shown through getMediaAdView.
         */
        override fun setCard(card: PromoCardView.Card) {
            titleView.updateText(card.title)
            descriptionView.updateText(card.description)
            ctaButton.updateText(card.ctaButtonText)
        }

        /**
         * Each call replaces the button's previous listener. The button always reports itself as
         * the clicked view, and a null listener makes clicks do nothing.
         */
        override fun setCtaOnClickListener(listener: OnClickListener?) {
            ctaButton.setOnClickListener {
                dispatchCtaClick(listener)
            }
        }

        /**
         * Every ACTION_UP that reaches this item triggers performClick before normal dispatch, and
         * the event still goes on to the child views.
         */
        override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
            if (ev?.action == MotionEvent.ACTION_UP) {
                performClick()
            }
            return super.dispatchTouchEvent(ev)
        }

        private fun dispatchCtaClick(listener: View.OnClickListener?) {
            listener?.onClick(ctaButton)
        }

    }

}
