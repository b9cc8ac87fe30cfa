/*
 * Hosts a myTarget promo-card list inside a FrameLayout. The init block adds the SDK-built
 * PromoCardRecyclerView with side padding. setCards then builds a new adapter whose
 * getPromoCardView supplies PromoCardItemView instances. Each PromoCardItemView inflates
 * item_mt_promo_card once, hands its media, title, description and button views to the SDK through
 * the PromoCardView getters, and sizes itself when getView is called. Nothing is shown until
 * setCards runs, and each call replaces the adapter instead of updating the previous one.
 */
package com.selmetec.youla.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.R
import com.my.target.nativeads.banners.NativePromoCard
import com.my.target.nativeads.factories.NativeViewsFactory
import com.my.target.nativeads.views.MediaAdView
import com.my.target.nativeads.views.PromoCardRecyclerView
import com.my.target.nativeads.views.PromoCardView

/*
* Контрол для отображение списка промо-карточек MyTarget
* */
class MyTargetCardsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The recycler is obtained from the SDK factory instead of being constructed here, so it is
     * the SDK's own PromoCardRecyclerView instance.
     */
    private val rvAdCards: PromoCardRecyclerView = NativeViewsFactory.getPromoCardRecyclerView(context)

    init {
        addView(rvAdCards, FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ))

        // With clipToPadding off, cards scroll through the padding area instead of being cut at
        // its inner edge. The padding only sets where the first and last card rest.
        rvAdCards.clipToPadding = false

        val paddingSmall = resources
                .getDimensionPixelSize(R.dimen.amru_default_padding_small)

        // Relative padding puts the small inset at start and end, mirrored in right-to-left
        // layouts, with no vertical padding.
        rvAdCards.setPaddingRelative(
                paddingSmall,
                0,
                paddingSmall,
                0
        )
    }

    /**
     * A fresh adapter is built on every call, so the list shown is always the one passed last. An
     * empty list gives an adapter with no cards.
     */
    fun setCards(cards: List<NativePromoCard>) {
        val adapter = createAdapter(context)
        adapter.setCards(cards)
        rvAdCards.setPromoCardAdapter(adapter)
    }

    private fun createAdapter(context: Context): PromoCardRecyclerView.PromoCardAdapter =
            object : PromoCardRecyclerView.PromoCardAdapter() {
                // Returns a new PromoCardItemView on every request, built with the context
                // captured when setCards ran.
                override fun getPromoCardView(): PromoCardView = PromoCardItemView(context)
            }

    class PromoCardItemView @JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr), PromoCardView {

        /**
         * Inflated with a null parent and attachToRoot false, so layout params from the XML root
         * are not applied; the init block attaches the view with its own params instead.
         */
        private val view = LayoutInflater.from(context).inflate(R.layout.item_mt_promo_card, null, false)

        private val mediaAdView = view.findViewById<MediaAdView>(R.id.promo_media)
        private val titleTv = view.findViewById<TextView>(R.id.promo_title)
        private val descriptionTv = view.findViewById<TextView>(R.id.promo_description)
        private val btnDummy = view.findViewById<Button>(R.id.promo_button)

        init {
            addView(view, LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT))
        }

        override fun getMediaAdView(): MediaAdView = mediaAdView
        override fun getTitleTextView(): TextView = titleTv
        override fun getDescriptionTextView(): TextView = descriptionTv
        /**
         * Besides returning this view, it sets fixed pixel width and height from dimens plus
         * smallest-padding margins at start and end. That way every card gets the same size each
         * time the SDK asks for the view.
         */
        override fun getView(): View {
            val lp = MarginLayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            )

            lp.width = resources.getDimensionPixelSize(R.dimen.item_promo_width)
            lp.height = resources.getDimensionPixelSize(R.dimen.item_promo_height)

            lp.marginStart = resources.getDimensionPixelSize(R.dimen.amru_default_padding_smallest)
            lp.marginEnd = resources.getDimensionPixelSize(R.dimen.amru_default_padding_smallest)

            layoutParams = lp

            return this
        }

        override fun getCtaButtonView(): Button = btnDummy

        /**
         * On ACTION_UP the card calls performClick before normal dispatch, so its own click
         * handling runs on release even when a child view consumes the touch. A null event is not
         * ACTION_UP and goes straight to super.
         */
        override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
            if (ev?.action == MotionEvent.ACTION_UP) {
                performClick()
            }
            return super.dispatchTouchEvent(ev)
        }
    }
}
