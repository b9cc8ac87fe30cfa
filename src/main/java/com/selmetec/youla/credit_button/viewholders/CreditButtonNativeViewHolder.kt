/*
 * Fills a native credit ad layout with an icon, a title and body text, and turns taps on the
 * container and on the info icon into CreditButtonEvent values on the shared processor. The
 * listeners are attached once in init but read meta only when tapped. They therefore work only
 * after bind has stored meta, and onShowed has the same precondition.
 */
package com.selmetec.youla.credit_button.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import clearnet.android.R

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.credit_button.CreditButtonEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.list.YAdapterItemMeta
import com.selmetec.youla.providers.ImageLoaderProvider

import org.reactivestreams.Processor

class CreditButtonNativeViewHolder(
        view: View,
        private val imageLoaderProvider: ImageLoaderProvider,
        private val processor: Processor<UIEvent, UIEvent>
) {
    private val containerView = view.findViewById<View>(R.id.container)
    private val iconImageView = view.findViewById<ImageView>(R.id.icon_iv)
    private val titleTextView = view.findViewById<TextView>(R.id.title_tv)
    private val bodyTextView = view.findViewById<TextView>(R.id.body_tv)
    private val linkInfoView = view.findViewById<View>(R.id.link_iv)

    private lateinit var meta: YAdapterItemMeta.CreditButtonMeta

    init {
        containerView.setOnClickListener {
            processor.onNext(CreditButtonEvent.ClickCreditButton(meta.link, meta.clickPixelLink))
        }

        linkInfoView.setOnClickListener {
            // orEmpty turns a null infoMessage into a non-null string, but bind hides this view
            // when infoMessage is null.
            processor.onNext(CreditButtonEvent.ClickInfoCreditButton(meta.infoMessage.orEmpty()))
        }
    }

    fun bind(item: YAdapterItem.CreditButtonNativeItem) {
        this.meta = item.meta

        imageLoaderProvider.loadImageRounded(
                iconImageView,
                item.icon
        )

        titleTextView.text = item.title
        bodyTextView.text = item.body

        // The info icon shows only when the meta carries an info message.
        linkInfoView.isVisible = meta.infoMessage != null
    }

    fun onShowed() {
        processor.onNext(CreditButtonEvent.ShowCreditButton(meta.showPixelLink))
    }

}
