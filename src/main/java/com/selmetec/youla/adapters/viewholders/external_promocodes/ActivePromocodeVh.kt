/*
 * Binds an active external promo code card and routes its taps into the shared clicks processor.
 * An item whose code is null or empty is a "buy" offer: its link group is hidden and its action
 * description emits Buy. Any other item shows the link, and its action area emits Copy with the
 * code. The header and the expandable body toggle the body open and closed, and Expand is sent
 * only when it opens. The header background is drawn in the company colour.
 */
package com.selmetec.youla.adapters.viewholders.external_promocodes

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.external_promocodes.ExternalPromocodesAdapterItems
import com.selmetec.youla.external_promocodes.ExternalPromocodesUIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.dpToPxF
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.utils.ktx.setOnClickListenerClickable

import org.reactivestreams.Processor

class ActivePromocodeVh(
    v: View,
    private val clicks: Processor<UIEvent, UIEvent>,
    private val il: ImageLoaderProvider
) : YViewHolder<ExternalPromocodesAdapterItems.Active>(v, clicks) {
    private val icon = v.findViewById<ImageView>(R.id.icon)
    private val partnerName = v.findViewById<TextView>(R.id.partner_name)
    private val partnerDescription = v.findViewById<TextView>(R.id.partner_description)
    private val promocodeDescription = v.findViewById<TextView>(R.id.promocode_description)
    private val linkTitle = v.findViewById<TextView>(R.id.link_title)
    private val link = v.findViewById<View>(R.id.link)
    private val header = v.findViewById<View>(R.id.header)
    private val expandableContent = v.findViewById<LinearLayout>(R.id.expandable_content)
    private val condition = v.findViewById<TextView>(R.id.condition)
    private val instruction = v.findViewById<TextView>(R.id.instruction)
    private val actionClick = v.findViewById<View>(R.id.action_click)
    private val actionTitle = v.findViewById<TextView>(R.id.action_title)
    private val actionDescription = v.findViewById<TextView>(R.id.action_description)
    private val headerColorBackground = v.findViewById<View>(R.id.header_color_background)
    private val linkGroup = v.findViewById<Group>(R.id.linkGroup)


    override fun bind(item: ExternalPromocodesAdapterItems.Active) {
        // Both null and "" count as buy mode. For example, code = "" gives isBuy = true, so the
        // link group is hidden below.
        val isBuy = item.code.isNullOrEmpty()
        il.loadImageRoundedColorBorder(icon, item.companyLogo, R.color.white_40)
        partnerName.text = item.companyName
        partnerDescription.text = item.companyDescription
        promocodeDescription.text = item.title
        linkTitle.text = item.partnerLinkTitle
        linkGroup.visibility = if (isBuy) View.GONE else View.VISIBLE
        condition.text = item.condition
        instruction.text = item.instruction
        actionTitle.text = item.actionTitle
        actionDescription.text = item.actionDescription
        headerColorBackground.background = getHeaderDrawable(item.companyColor)

        // Sends the id, code and partner link. The code can be null here, but only in buy mode,
        // where the link group is hidden.
        link.setOnClickListener { clicks.onNext(ExternalPromocodesUIEvent.Link(item.id, item.code, item.partnerLink)) }

        // The body is collapsed on every bind, so a recycled holder never starts out expanded from
        // a previous item.
        expandableContent.visibility = View.GONE
        // The shared handler checks visibility before toggling it. Expand is therefore emitted
        // only on the hidden-to-shown transition, and collapsing sends no event.
        val click = View.OnClickListener {
            if (!expandableContent.isVisible) {
                clicks.onNext(ExternalPromocodesUIEvent.Expand(item.id))
            }
            expandableContent.isVisible = !expandableContent.isVisible
        }
        header.setOnClickListener(click)
        expandableContent.setOnClickListener(click)

        val bindBuy = if (isBuy) {
            View.OnClickListener { clicks.onNext(ExternalPromocodesUIEvent.Buy(item.id, item.meta)) }
        } else null

        val bindCopy = if (!isBuy) {
            // This branch exists only when !isBuy, which means the code is non-null and non-empty,
            // so the !! cannot fail here.
            View.OnClickListener { clicks.onNext(ExternalPromocodesUIEvent.Copy(item.id, item.code!!)) }
        } else null

        // Exactly one of the two listeners is non-null. Copy binds to actionClick, Buy binds to
        // actionDescription, and the other view is given null.
        actionClick.setOnClickListenerClickable(bindCopy)
        actionDescription.setOnClickListenerClickable(bindBuy)
    }

    private fun getHeaderDrawable(color: Int): GradientDrawable {
        val gd = GradientDrawable()
        val rad = 8f.dpToPxF
        // GradientDrawable reads radii as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left. Eight dp on the first four values rounds only the top corners and leaves
        // the bottom square.
        gd.cornerRadii = floatArrayOf(rad, rad, rad, rad, 0f, 0f, 0f, 0f)
        gd.setColor(color)
        return gd
    }
}
