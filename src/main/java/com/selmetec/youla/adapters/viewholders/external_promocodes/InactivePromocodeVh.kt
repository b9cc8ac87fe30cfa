/*
 * Shows an inactive external promo code as a card that is display-only, unlike the active variant.
 * It loads the company logo with a bordered rounded style and fills the partner name, partner
 * description and title. The container background is a drawable in the company colour. No
 * listeners are set, and clicks is only passed to the YViewHolder base.
 */
package com.selmetec.youla.adapters.viewholders.external_promocodes

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.external_promocodes.ExternalPromocodesAdapterItems
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.dpToPxF
import com.selmetec.youla.base.utils.ktx.dpToPxF

import org.reactivestreams.Processor

class InactivePromocodeVh(
    v: View,
    clicks: Processor<UIEvent, UIEvent>,
    private val il: ImageLoaderProvider
) : YViewHolder<ExternalPromocodesAdapterItems.Inactive>(v, clicks) {
    private val icon = v.findViewById<ImageView>(R.id.icon)
    private val partnerName = v.findViewById<TextView>(R.id.partner_name)
    private val partnerDescription = v.findViewById<TextView>(R.id.partner_description)
    private val promocodeDescription = v.findViewById<TextView>(R.id.promocode_description)
    /**
     * The container is found by an id from clearnet.android.R, not from the app's own R class used
     * for the other views.
     */
    private val container = v.findViewById<ConstraintLayout>(clearnet.android.R.id.container)


    override fun bind(item: ExternalPromocodesAdapterItems.Inactive) {
        il.loadImageRoundedColorBorder(icon, item.companyLogo, R.color.white_40)
        partnerName.text = item.companyName
        partnerDescription.text = item.companyDescription
        promocodeDescription.text = item.title
        // A new drawable is built on every bind, so each card gets its own colour and nothing is
        // shared between recycled holders.
        container.background = getContainerDrawable(item.companyColor)

    }

    private fun getContainerDrawable(color: Int): GradientDrawable {
        val gd = GradientDrawable()
        val rad = 8f.dpToPxF
        // All eight radii are 8 dp, which rounds all four corners of the card. The active header's
        // drawable rounds only its top two.
        gd.cornerRadii = floatArrayOf(rad, rad, rad, rad, rad, rad, rad, rad)
        gd.setColor(color)
        return gd
    }
}
