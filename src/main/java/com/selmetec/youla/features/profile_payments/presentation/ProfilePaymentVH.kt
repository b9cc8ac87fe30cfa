/*
 * Binds one row of the payments list: a circular icon fitted to the icon view, title, description,
 * coloured value, separators and an optional receipt link. The image request resizes to the view's
 * pixel size. When the icon view has no usable size yet, loading waits for its next layout change.
 * Rows with a non-empty fiscal URL become clickable. A click pushes a ProfilePaymentClick event
 * carrying that URL into the clicks processor, which is shared with whoever created this holder.
 */
package com.selmetec.youla.features.profile_payments.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import io.reactivex.processors.PublishProcessor

class ProfilePaymentVH(
        private val imageLoader: ImageLoader,
        private val clicks: PublishProcessor<UIEvent>,
        v: View)
    : RecyclerView.ViewHolder(v) {

    private val iconView: ImageView= v.findViewById(R.id.icon_iv)
    private val titleView: TextView = v.findViewById(R.id.title_tv)
    private val descriptionView: TextView = v.findViewById(R.id.description_tv)
    private val valueView: TextView = v.findViewById(R.id.value_tv)
    private val linkView: ImageView = v.findViewById(R.id.link_iv)
    private val topSeparator: View = v.findViewById(R.id.top_separator_view)
    private val bottomSeparator: View = v.findViewById(R.id.bottom_separator_dummy_view)

    fun bind(item: YAdapterItem.ProfilePaymentItem) {

        // Wait for a layout pass unless the icon already has a usable size
        val hasSizeBeforeLayout = !ViewCompat.isLaidOut(iconView) && iconView.width > 0 && iconView.height > 0
        // Loads at once when the view already has a positive size before its first layout, or when
        // it is laid out with no layout pending. Otherwise, for example on a fresh row whose width
        // is still 0, loading waits for the listener.
        if (!hasSizeBeforeLayout && (!iconView.isLaidOut || iconView.isLayoutRequested)) {
            iconView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing the listener first makes the load run once, not again on every
                    // later layout of this recycled view.
                    v.removeOnLayoutChangeListener(this)
                    val w = v.width
                    val h = v.height
                    // A null iconUrl is passed as an empty string; the request uses the size
                    // measured at this layout change.
                    imageLoader.load(item.iconUrl ?: "", ImageLoader.LoadTarget.ImageView(iconView), imageLoader.makeRequest().apply {
                        resize(w, h)
                        resizeOriginalModel()
                        circleCrop()
                        placeholder(R.drawable.bg_payment)
                    })
                }
            })
        } else {
            val width = iconView.width
            val height = iconView.height
            imageLoader.load(item.iconUrl ?: "", ImageLoader.LoadTarget.ImageView(iconView), imageLoader.makeRequest().apply {
                resize(width, height)
                resizeOriginalModel()
                circleCrop()
                placeholder(R.drawable.bg_payment)
            })
        }

        titleView.text = item.title
        descriptionView.text = item.description
        valueView.text = item.value
        valueView.setTextColorResource(item.valueColor)
        topSeparator.visibility = if (item.topSeparator) View.VISIBLE else View.GONE
        // The dummy bottom separator is shown only when the item does not ask for a filled one.
        bottomSeparator.visibility = if(!item.fillBottomSeparator) View.VISIBLE else View.GONE

        // A null or empty fiscalUrl hides the link arrow and turns off clicking on the row.
        if (!item.fiscalUrl.isNullOrEmpty()) {
            linkView.visibility = View.VISIBLE
            itemView.isClickable = true
            itemView.setOnClickListener { onFiscalLinkClick(item, it) }
        } else {
            linkView.visibility = View.GONE
            itemView.isClickable = false
        }
    }

    private fun onFiscalLinkClick(item: YAdapterItem.ProfilePaymentItem, view: View) {
        // The event carries only the receipt URL, with null sent as an empty string.
        clicks.onNext(LegacyYUIEvent.Click.ProfilePaymentClick(item.fiscalUrl ?: ""))
    }
}
