/*
 * Hosts the credit button slot. It shows shimmer placeholders while loading, then inflates a
 * banner or a native layout from one ViewStub and gives the child holder this class's processor,
 * which is exposed as events. Only the first bind that creates a child has any effect. onScroll
 * takes the parent NestedScrollView, checks whether this view is on screen and asks the child to
 * send a show event.
 */
package com.selmetec.youla.credit_button.viewholders

import android.graphics.Rect
import android.view.View
import android.view.ViewStub

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.credit_button.CreditButtonState
import com.selmetec.youla.providers.ImageLoaderProvider

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class CreditButtonViewHolder(
        private val view: View,
        private val imageLoaderProvider: ImageLoaderProvider
) {
    private val shimmerLogoView = view.findViewById<View>(R.id.shimmer_image_iv)
    private val shimmerFstLineView = view.findViewById<View>(R.id.shimmer_first_view)
    private val shimmerSndLineView = view.findViewById<View>(R.id.shimmer_second_view)
    private val shimmerBottomSeparatorView = view.findViewById<View>(R.id.bottom_separator)
    private val stubView = view.findViewById<ViewStub>(R.id.credit_button_stub_view)

    private var nativeViewHolder: CreditButtonNativeViewHolder? = null
    private var bannerViewHolder: CreditButtonBannerViewHolder? = null

    private var scrollBounds: Rect? = null

    /**
     * A PublishProcessor delivers only to the subscribers present when it emits, so events pushed
     * before events is subscribed are lost.
     */
    private val processor = PublishProcessor.create<UIEvent>()
    val events: Flowable<UIEvent> = processor

    fun bind(
            state: CreditButtonState
    ) {
        // Once a child holder exists, every later state returns here, including changes to
        // isLoading, so the shimmer keeps its last visibility.
        if (nativeViewHolder != null || bannerViewHolder != null) return

        setShowSimmer(state.isLoading)

        if (state.banner != null) {
            stubView.layoutResource = R.layout.credit_button_banner_view
            bannerViewHolder = CreditButtonBannerViewHolder(
                    stubView.inflate(),
                    imageLoaderProvider,
                    processor
            ).also { it.bind(state.banner) }
        }

        if (state.nativeAd != null) {
            stubView.layoutResource = R.layout.credit_button_native_view
            nativeViewHolder = CreditButtonNativeViewHolder(
                    stubView.inflate(),
                    imageLoaderProvider,
                    processor
            ).also { it.bind(state.nativeAd) }
        }
    }

    fun setShowSimmer(isVisible: Boolean) {
        shimmerLogoView.isVisible = isVisible
        shimmerFstLineView.isVisible = isVisible
        shimmerSndLineView.isVisible = isVisible
        shimmerBottomSeparatorView.isVisible = isVisible
    }

    /**
     * True once a child holder was created. It does not check whether the view is on screen.
     */
    fun isVisible(): Boolean = nativeViewHolder != null || bannerViewHolder != null

    fun onScroll(who: NestedScrollView) {
        // The Rect is created and stored on the first scroll and reused on later calls.
        val scrollBounds = scrollBounds ?: Rect()
                .also {
                    this.scrollBounds = it
                    who.getHitRect(it)
                }

        // getLocalVisibleRect writes into the Rect and returns true when any part of view is
        // visible. Each scroll callback while the view is visible therefore sends another show
        // event.
        if (view.getLocalVisibleRect(scrollBounds)) {
            bannerViewHolder?.onShowed()
            nativeViewHolder?.onShowed()
        }
    }
}
