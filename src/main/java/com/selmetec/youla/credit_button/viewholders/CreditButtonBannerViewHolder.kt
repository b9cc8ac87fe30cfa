/*
 * Shows a credit banner image and turns its clicks and impressions into CreditButtonEvent values
 * pushed into the shared processor. bind must run before any click or onShowed call, because both
 * read the meta that bind stores.
 */
package com.selmetec.youla.credit_button.viewholders

import android.view.Gravity
import android.view.View
import android.widget.ImageView

import clearnet.android.R

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.credit_button.CreditButtonEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.providers.ImageLoaderProvider

import org.reactivestreams.Processor

class CreditButtonBannerViewHolder(
        view: View,
        private val imageLoaderProvider: ImageLoaderProvider,
        private val processor: Processor<UIEvent, UIEvent>
) {
    private val containerView = view.findViewById<View>(R.id.container)
    private val bannerImageView = view.findViewById<ImageView>(R.id.banner_iv)

    /**
     * Set only in bind, so a click or onShowed before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var meta: YAdapterItemMeta.CreditButtonMeta

    init {
        containerView.setOnClickListener {
            processor.onNext(CreditButtonEvent.ClickCreditButton(meta.link, meta.clickPixelLink))
        }
    }

    fun bind(item: YAdapterItem.CreditButtonBannerItem) {
        this.meta = item.meta
        imageLoaderProvider.loadImageAllCorners(
                bannerImageView,
                item.url,
                Gravity.START
        )
    }

    /**
     * Each call pushes a new show event, so calling it repeatedly repeats the event.
     */
    fun onShowed() {
        processor.onNext(CreditButtonEvent.ShowCreditButton(meta.showPixelLink))
    }

}
