/*
 * Shows a row of promo cards in a myTarget PromoCardRecyclerView held inside this FrameLayout. The
 * start and end padding come from styled attributes at construction. setCards checks all cards for
 * a non-empty title or description, and updateAdapter then installs a new adapter. That adapter's
 * PromoCardItemView instances show or hide the title and description slots for every card
 * together.
 */
package com.selmetec.youla.adverts.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.selmetec.youla.adverts.R
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.utils.getDpToPx
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.ktx.setMarginBottomPx
import com.my.target.nativeads.banners.NativePromoCard
import com.my.target.nativeads.factories.NativeViewsFactory
import com.my.target.nativeads.views.MediaAdView
import com.my.target.nativeads.views.PromoCardRecyclerView
import com.my.target.nativeads.views.PromoCardView

class MyTargetCardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Created once for each MyTargetCardsView; setCards only replaces its adapter and never the
     * recycler itself.
     */
    private val recyclerView: PromoCardRecyclerView = NativeViewsFactory.getPromoCardRecyclerView(
        0.6f,
        8,
        context
    )

    /**
     * The flags are ORed over all cards, so one card with a title shows the title slot on every
     * card. For example, titles [null, "A"] give isVisibleTitle = true. An empty list leaves both
     * flags false.
     */
    fun setCards(cards: List<NativePromoCard>) {
        var isVisibleTitle = false
        var isVisibleDescription = false

        cards.forEach {
            isVisibleTitle = isVisibleTitle || it.title.isNotNullAndNotEmpty()
            isVisibleDescription = isVisibleDescription || it.description.isNotNullAndNotEmpty()
        }

        updateAdapter(isVisibleTitle, isVisibleDescription, cards)
    }

    /**
     * Property initializers run before this block in declaration order, so recyclerView already
     * exists when it is added here.
     */
    init {
        addView(recyclerView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // With clipToPadding off, cards are drawn inside the start and end padding instead of
        // being cut at its edge.
        recyclerView.clipToPadding = false

        // A missing padding attribute falls back to 0. The recycler's own top and bottom padding
        // are kept. The TypedArray must be recycled after reading, as is done below.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTargetCardsView, defStyleAttr, 0)

        val paddingStart = typedArray.getDimensionPixelOffset(R.styleable.MyTargetCardsView_mtcv_PaddingStart, 0)
        val paddingEnd = typedArray.getDimensionPixelOffset(R.styleable.MyTargetCardsView_mtcv_PaddingEnd, 0)
        recyclerView.setPaddingRelative(
            paddingStart,
            recyclerView.paddingTop,
            paddingEnd,
            recyclerView.paddingBottom
        )

        typedArray.recycle()
    }

    /**
     * The adapter captures both flags, so every item view it builds gets the same title and
     * description visibility.
     */
    private fun createAdapter(
        context: Context,
        isVisibleTitle: Boolean,
        isVisibleDescription: Boolean
    ) = object : PromoCardRecyclerView.PromoCardAdapter() {
        override fun getPromoCardView(): PromoCardView =
            PromoCardItemView(context, isVisibleTitle, isVisibleDescription)
    }

    /**
     * There is no (Context, AttributeSet)-only constructor, because the visibility flags are
     * required; the lint warning about view constructors is therefore suppressed.
     */
    @SuppressLint("ViewConstructor")
    class PromoCardItemView @JvmOverloads constructor(
        context: Context,
        isVisibleTitle: Boolean,
        isVisibleDescription: Boolean,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(
        context,
        attrs,
        defStyleAttr
    ), PromoCardView {
        private val rootView = inflate(R.layout.item_mt_promo_card, true)
        private val mediaAdView: MediaAdView = rootView.findViewById(R.id.media_ad_view)
        private val titleTextView: TextComponent = rootView.findViewById(R.id.title_tc)
        private val descriptionTextView: TextComponent = rootView.findViewById(R.id.description_tc)
        private val ctaButtonView: ButtonComponent = rootView.findViewById(R.id.btn_dummy)

        /**
         * The CTA button's bottom margin is 12dp when both text slots are hidden, otherwise 16dp.
         */
        init {
            titleTextView.isVisible = isVisibleTitle
            descriptionTextView.isVisible = isVisibleDescription

            ctaButtonView.setMarginBottomPx(if (!isVisibleTitle && !isVisibleDescription) 12.getDpToPx() else 16.getDpToPx())
        }

        override fun getView(): View =
            this

        override fun getMediaAdView(): MediaAdView = mediaAdView

        override fun getTitleTextView(): TextComponent =
            titleTextView

        override fun getDescriptionTextView(): TextComponent =
            descriptionTextView

        override fun getCtaButtonView(): ButtonComponent =
            ctaButtonView

        /**
         * performClick runs for each ACTION_UP that reaches this card, before its children see the
         * event. The event is then still passed to super, so children get it as usual.
         */
        override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
            if (ev?.action == MotionEvent.ACTION_UP) {
                performClick()
            }

            return super.dispatchTouchEvent(ev)
        }
    }

    /**
     * The order matters: the new adapter is installed first, and the recycled pool is cleared so
     * item views built with the old visibility flags are not reused. Only then are the cards
     * handed to the adapter.
     */
    private fun updateAdapter(isVisibleTitle: Boolean, isVisibleDescription: Boolean, cards: List<NativePromoCard>) {
        val adapter = createAdapter(context, isVisibleTitle, isVisibleDescription)
        recyclerView.setPromoCardAdapter(adapter)
        recyclerView.recycledViewPool.clear()
        adapter.setCards(cards)
    }
}
