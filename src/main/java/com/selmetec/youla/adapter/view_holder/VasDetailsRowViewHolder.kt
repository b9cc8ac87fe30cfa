/*
 * Binds one title and value line of a details list. The value can be hidden or struck through, and
 * the pair is styled either as a bold line or as a regular secondary line.
 */
package com.selmetec.youla.adapter.view_holder

import android.graphics.Paint
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasDetailsRowItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.base.design_resources.R as DesignR

class VasDetailsRowViewHolder(parent: ViewGroup) : YViewHolder<VasDetailsRowItem>(
        parent.inflate(R.layout.vas_item_vas_detail_row)
) {

    private val titleTc: TextComponent = itemView.findViewById(R.id.detail_title_tc)

    private val valueTc: TextComponent = itemView.findViewById(R.id.detail_value_tc)

    override fun bind(item: VasDetailsRowItem) {
        titleTc.setText(item.title)
        // The value view is hidden for a null or empty value and shown again on any later bind
        // that has one.
        valueTc.isVisible = item.value.isNotNullAndNotEmpty()
        valueTc.setText(item.value)
        // The flag is set or cleared on every bind because a recycled holder keeps the paint flags
        // of its previous item. Clearing ANDs with the inverted bit, so only that bit changes.
        if (item.isStrikeValue) {
            valueTc.paintFlags = valueTc.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            valueTc.paintFlags = valueTc.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        // Both branches set the style and color of both views, so nothing carries over from a
        // previous bind.
        if (item.isBold) {
            titleTc.setComponentTextStyle(TextStyle.TITLE_2)
            titleTc.setTextColorResource(DesignR.color.text_primary)
            valueTc.setComponentTextStyle(TextStyle.TITLE_2)
            valueTc.setTextColorResource(DesignR.color.text_primary)
        } else {
            titleTc.setComponentTextStyle(TextStyle.BODY_3)
            titleTc.setTextColorResource(DesignR.color.text_secondary)
            valueTc.setComponentTextStyle(TextStyle.TITLE_1)
            valueTc.setTextColorResource(DesignR.color.text_secondary)
        }
    }
}
