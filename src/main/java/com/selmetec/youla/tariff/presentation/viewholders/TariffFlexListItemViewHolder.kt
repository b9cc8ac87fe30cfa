/*
 * Builds a row of tariff pack entries inside a FlexboxLayout, with one inflated child view per
 * TariffPackRowItem showing its value text and an icon loaded by ImageLoader at the icon view's
 * size. bind clears the flexbox, adds a fresh child for each entry in order, and then dims the
 * whole flexbox when the item is inactive. An icon load that needs the view's size is put off to a
 * one-shot layout listener on that child's icon view.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffFlexListItem
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItem
import com.google.android.flexbox.FlexboxLayout
import org.reactivestreams.Processor

class TariffFlexListItemViewHolder(
    private val inflater: LayoutInflater,
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
) : YViewHolder<TariffFlexListItem>(
    view,
    processor
) {

    /**
     * Alpha values for the flexbox: 0.4 dims an inactive tariff block and 1 restores full opacity.
     */
    private val inactiveAlpha = 0.4f
    private val activeAlpha = 1f
    private val flexboxLayout: FlexboxLayout = itemView.findViewById(R.id.flexbox)

    private fun createFlexItemView(item: TariffPackRowItem): View {
        // The child is inflated without a parent, so it is not attached here; bind adds it to the
        // flexbox afterwards.
        val flexItemView = inflater.inflate(
            R.layout.item_tariff_flexbox_item,
            null
        )
        val iconView: ImageView = flexItemView.findViewById(R.id.icon_iv)
        val valueView: TextView = flexItemView.findViewById(R.id.value_tv)
        valueView.text = item.value

        // A just-inflated icon view has not been laid out and has zero width and height, so this
        // outer check passes and the inner one fails. The load therefore goes through the layout
        // listener below.
        if (ViewCompat.isLaidOut(iconView) || iconView.width <= 0 || iconView.height <= 0) {
            if (iconView.isLaidOut && !iconView.isLayoutRequested) {
                imageLoader.load(
                    item.iconUrl,
                    ImageLoader.LoadTarget.ImageView(iconView),
                    imageLoader.makeRequest().apply {
                        resize(
                            iconView.width,
                            iconView.height
                        )
                        resizeOriginalModel(true)
                    }
                )
            } else {
                // Wait for the next layout to know the target size before loading
                iconView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        // Removing itself first makes the listener fire only once, so later layout
                        // passes do not start the load again.
                        v.removeOnLayoutChangeListener(this)
                        imageLoader.load(
                            item.iconUrl,
                            ImageLoader.LoadTarget.ImageView(iconView),
                            imageLoader.makeRequest().apply {
                                // The size comes from the view that has just been laid out, which
                                // is iconView, so the image is requested at its measured size.
                                resize(
                                    v.width,
                                    v.height
                                )
                                resizeOriginalModel(true)
                            }
                        )
                    }
                })
            }
        } else {
            imageLoader.load(
                item.iconUrl,
                ImageLoader.LoadTarget.ImageView(iconView),
                imageLoader.makeRequest().apply {
                    resize(
                        iconView.width,
                        iconView.height
                    )
                    resizeOriginalModel(true)
                }
            )
        }
        return flexItemView
    }

    override fun bind(item: TariffFlexListItem) {
        // Old children are removed first so a rebound holder shows no entries from the previous
        // item; an empty list leaves the flexbox empty.
        flexboxLayout.removeAllViews()
        item.items.forEach {
            flexboxLayout.addView(createFlexItemView(it))
        }
        // Both branches set alpha so a recycled holder never keeps the dimming of an item bound
        // earlier.
        if (item.isInactive) {
            flexboxLayout.alpha = inactiveAlpha
        } else {
            flexboxLayout.alpha = activeAlpha
        }
    }
}
