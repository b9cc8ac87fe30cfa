/*
 * Binds one saved bank card row. It loads the bank icon, and the vendor icon when present, through
 * ImageLoader at the pixel size of their image views, then fills in the vendor name and masked
 * number, attaches the click callback and picks a selected or unselected outline. Image requests
 * need a size, so each icon load first checks whether the view already has usable dimensions;
 * otherwise it defers the load to the view's next layout pass through a one-shot
 * OnLayoutChangeListener. Only the vendor listener is kept in a field, so the next bind can detach
 * it before installing its own.
 */
package com.selmetec.youla.features.user_cards.presentation.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.data.model.bank_cards.CreditCardItem

class CreditCardViewHolder(
    private val imageLoader: ImageLoader,
    inflater: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.bank_card_item, parent, false)) {

    private val logoView: ImageView = itemView.findViewById(R.id.logoIV)
    private val vendorLogoView: ImageView = itemView.findViewById(R.id.vendorIV)
    private val vendorNameView: TextView = itemView.findViewById(R.id.vendorTV)
    private val cardMaskView: TextView = itemView.findViewById(R.id.cardTV)
    private val rootView: View = itemView.findViewById(R.id.credit_card_root)
    private val backgroundView: View = itemView.findViewById(R.id.credit_card_background)
    /**
     * Holds the pending vendor-icon layout listener from the latest bind, or null when the vendor
     * icon loaded at once or is blank. bind removes it first, so a recycled holder does not load a
     * previous card's vendor icon once layout happens.
     */
    private var vendorLayoutListener: View.OnLayoutChangeListener? = null

    fun bind(item: CreditCardItem.CreditCard, click: (CreditCardItem.CreditCard) -> Unit) {
        // Chooses when to load the bank icon. The first branch covers a view not yet marked laid
        // out that still has a nonzero size, so that size is used at once. The second covers a
        // laid-out view with no pending layout, whose current size is final.
        when {
            !ViewCompat.isLaidOut(logoView) && logoView.width > 0 && logoView.height > 0 -> {
                imageLoader.load(
                    item.bankIcon,
                    ImageLoader.LoadTarget.ImageView(logoView),
                    imageLoader.makeRequest().apply {
                        resize(logoView.width, logoView.height)
                        resizeOriginalModel(true)
                        placeholder(com.selmetec.youla.base.design_resources.R.drawable.ic_card_24)
                    }
                )
            }
            logoView.isLaidOut && !logoView.isLayoutRequested -> {
                imageLoader.load(
                    item.bankIcon,
                    ImageLoader.LoadTarget.ImageView(logoView),
                    imageLoader.makeRequest().apply {
                        resize(logoView.width, logoView.height)
                        resizeOriginalModel(true)
                        placeholder(com.selmetec.youla.base.design_resources.R.drawable.ic_card_24)
                    }
                )
            }
            else -> {
                // Here the size is zero or a layout is pending, so the load waits until layout
                // finishes; for example, a fresh 0x0 view that reaches 48x48 triggers one load
                // resized to 48x48.
                logoView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing itself first makes the listener fire only once, so later
                        // relayouts do not start repeated loads.
                        v.removeOnLayoutChangeListener(this)
                        val width = v.width
                        val height = v.height
                        imageLoader.load(
                            item.bankIcon,
                            ImageLoader.LoadTarget.ImageView(logoView),
                            imageLoader.makeRequest().apply {
                                resize(width, height)
                                resizeOriginalModel(true)
                                placeholder(com.selmetec.youla.base.design_resources.R.drawable.ic_card_24)
                            }
                        )
                    }
                })
            }
        }

        vendorLayoutListener?.let { vendorLogoView.removeOnLayoutChangeListener(it) }
        vendorLayoutListener = null
        // A blank vendor icon string skips loading and clears the image below, so a recycled row
        // shows no stale vendor logo.
        if (item.vendorIcon.isNotBlank()) {
            when {
                // Uses the same three-way size check as for the bank icon, but without a
                // placeholder, so the view keeps its content until the vendor icon loads.
                !ViewCompat.isLaidOut(vendorLogoView) && vendorLogoView.width > 0 && vendorLogoView.height > 0 -> {
                    imageLoader.load(
                        item.vendorIcon,
                        ImageLoader.LoadTarget.ImageView(vendorLogoView),
                        imageLoader.makeRequest().apply {
                            resize(vendorLogoView.width, vendorLogoView.height)
                            resizeOriginalModel(true)
                        }
                    )
                }
                vendorLogoView.isLaidOut && !vendorLogoView.isLayoutRequested -> {
                    imageLoader.load(
                        item.vendorIcon,
                        ImageLoader.LoadTarget.ImageView(vendorLogoView),
                        imageLoader.makeRequest().apply {
                            resize(vendorLogoView.width, vendorLogoView.height)
                            resizeOriginalModel(true)
                        }
                    )
                }
                else -> {
                    // The listener is stored before it is attached, so the next bind can find and
                    // remove it.
                    vendorLayoutListener = object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            val width = v.width
                            val height = v.height
                            imageLoader.load(
                                item.vendorIcon,
                                ImageLoader.LoadTarget.ImageView(vendorLogoView),
                                imageLoader.makeRequest().apply {
                                    resize(width, height)
                                    resizeOriginalModel(true)
                                }
                            )
                        }
                    }.also { vendorLogoView.addOnLayoutChangeListener(it) }
                }
            }
        } else {
            vendorLogoView.setImageDrawable(null)
        }

        vendorNameView.text = item.vendorName

        // The card mask is formatted into the bank_card_mask_placeholder string resource rather
        // than shown raw.
        cardMaskView.text = itemView.resources.getString(R.string.bank_card_mask_placeholder, item.mask)

        rootView.setOnClickListener { click(item) }

        // Selection changes only the outline drawable: an accent stroke when selected, a divider
        // stroke otherwise.
        if (item.isSelected) {
            backgroundView.background =
                ContextCompat.getDrawable(
                    rootView.context,
                    com.selmetec.youla.base.design_resources.R.drawable.shape_r8_accent_stroke_1_5
                )
        } else {
            backgroundView.background =
                ContextCompat.getDrawable(
                    rootView.context,
                    com.selmetec.youla.base.design_resources.R.drawable.shape_r8_divider_stroke_1
                )
        }
    }
}
