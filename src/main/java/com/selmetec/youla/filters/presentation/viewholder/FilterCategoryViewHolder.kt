/*
 * Binds the category row of the filter screen, showing a remote icon or a tinted fallback, plus
 * the title and subtitle. A click anywhere on the row sends a CategoryClick event that carries no
 * item data.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.model.item.FilterCategoryAdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.setTintIcon
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor
import com.selmetec.youla.base.colors.R as ColorsR
import com.selmetec.youla.core.R as CoreR

class FilterCategoryViewHolder(
		private val imageLoader: ImageLoaderProvider,
		itemView: View,
		processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterCategoryAdapterItem>(itemView, processor, Constant.PAYLOAD_CATEGORY) {

    private val title: TextView = itemView.findViewById(R.id.filter_category_title_tv)
    private val subtitle: TextView = itemView.findViewById(R.id.filter_category_subtitle_tv)
    private val icon: ImageView = itemView.findViewById(R.id.filter_category_icon_iv)

    /**
     * The listener is set once at construction rather than in bind. This works because the event
     * does not depend on the bound item.
     */
    init {
        itemView.setOnClickListener({ processor.onNext(FilterUiEvent.CategoryClick())})
    }

	override fun bind(item: FilterCategoryAdapterItem) {
		// An empty or whitespace-only URL falls back to the tinted category drawable instead of
		// loading an image.
		if (item.iconUrl.isNotBlank()) {
			imageLoader.loadImage(icon, item.iconUrl)
		} else {
			icon.setTintIcon(
				CoreR.drawable.ic_category,
				ColorsR.color.icon_primary
			)
		}

		title.updateText(item.title)
		subtitle.updateText(item.subtitle)
	}
}
