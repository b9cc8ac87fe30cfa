/*
 * Shows the screen's header row: the item's title, its description in the subtitle view, and a
 * picture loaded as a drawable.
 */
package com.selmetec.youla.activeseller.benefits.presentation.adapter.view_holder

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.presentation.model.BenefitsItem
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.utils.ktx.updateText

class BenefitsHeaderViewHolder(itemView: View) : YViewHolder<BenefitsItem.Header>(itemView) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tv)
    private val subtitleView: TextComponent = itemView.findViewById(R.id.subtitle_tv)
    private val pictureView: ImageView = itemView.findViewById(R.id.image_v)

    /**
     * Every bind rewrites all three views, so a recycled holder keeps nothing from its previous
     * item.
     */
    override fun bind(item: BenefitsItem.Header) {
        titleView.updateText(item.title)
        subtitleView.updateText(item.description)
        // The drawable is resolved from the row's own context on each bind.
        pictureView.setImageDrawable(itemView.context.getDrawableCompat(item.picture))
    }
}
