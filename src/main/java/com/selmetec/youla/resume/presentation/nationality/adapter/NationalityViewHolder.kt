/*
 * Renders one nationality row and turns taps on it into selection events. Colors and child views
 * are resolved once per holder. bind then repaints the title, its color and the check icon for
 * whichever item is bound. The click listener set in init reads the bound item at tap time, so a
 * recycled holder reports the row it currently shows.
 */
package com.selmetec.youla.resume.presentation.nationality.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.presentation.nationality.NationalityUiEvent
import com.selmetec.youla.resume.presentation.nationality.NationalityViewState
import org.reactivestreams.Processor

class NationalityViewHolder(
    processor: Processor<UIEvent, UIEvent>,
    view: ViewGroup
) : YViewHolder<NationalityViewState.NationalityItem>(view.inflate(R.layout.resume_item_nationality)) {

    /**
     * Both colors are looked up once per holder and reused by every bind instead of on each
     * rebind.
     */
    private val linkColor = itemView.context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_link)
    private val primaryColor = itemView.context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_primary)

    private val title: TextComponent = itemView.findViewById(R.id.title_tc)
    private val icon: ImageView = itemView.findViewById(R.id.icon_iv)

    init {
        itemView.setOnClickListener { onItemClick(processor, this, it) }
    }

    /**
     * Publishes NationalitySelected with the key and name of the item bound at the moment of the
     * tap.
     */
    private fun onItemClick(
        processor: Processor<UIEvent, UIEvent>,
        holder: NationalityViewHolder,
        view: View
    ) = processor.onNext(
        NationalityUiEvent.NationalitySelected(
            holder.holderItem.key,
            holder.holderItem.name
        )
    )

    override fun bind(item: NationalityViewState.NationalityItem) {
        title.updateText(item.name)
        // Both branches set visibility and color, so a recycled holder never keeps the previous
        // row's look. For example, a selected row shows the icon with a link-colored title, and an
        // unselected one gets GONE and the primary color.
        icon.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        val color = if (item.isSelected) linkColor else primaryColor
        title.setTextColor(color)
    }
}
