/*
 * Shows three icons for choosing how the feed lays out items, and highlights the chosen one. On
 * click, an icon's tag string is mapped to a ColumnMode. The holder then emits ColumnModeClick and
 * recolors the icons at once, without waiting for a rebind. bind recolors from the item's current
 * mode.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YPayloadViewHolder
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.model.item.FilterFeedViewAdapterItem
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.base.utils.ktx.getColorCompat
import org.reactivestreams.Processor
import com.selmetec.youla.base.colors.R as ColorsR

class FilterFeedViewHolder(
		itemView : View,
		processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<FilterFeedViewAdapterItem>(itemView, processor, Constant.PAYLOAD_FEED_VIEW) {

    /**
     * These strings must equal the icon views' tags. An icon whose String tag matches none of them
     * makes tagToMode throw.
     */
    private val TILE_MODE = "TILE"
    private val BLOCK_MODE = "BLOCK"
    private val LIST_MODE = "LIST"

    /**
     * Colors are chosen by comparing tags, not list positions, so the order here does not affect
     * which icon is highlighted.
     */
    private val listOfImages : List<ImageView> = listOf(itemView.findViewById(R.id.title_view_iv),
            itemView.findViewById(R.id.block_view_iv),
            itemView.findViewById(R.id.list_view_iv))

    init {
        val clickListener = View.OnClickListener {v ->
            (v.tag as? String)?.apply {
				// A view without a String tag is ignored silently. A String tag outside the three
				// constants throws IllegalStateException from inside the click listener.
				val mode = tagToMode(this)
                processor.onNext(FilterUiEvent.ColumnModeClick(mode))
				updateModeColors(listOfImages, mode)
            }
        }

		listOfImages.forEach { imageView ->
			imageView.setOnClickListener(clickListener)
		}
    }

    private fun tagToMode(tag: String) : ColumnMode {
        return when(tag) {
			LIST_MODE -> ColumnMode.LIST
			TILE_MODE -> ColumnMode.TILE
			BLOCK_MODE -> ColumnMode.BLOCK
			else -> throw IllegalStateException("Mode not founded")
        }
    }

    private fun modeToTag(mode: ColumnMode) : String {
        return when(mode) {
            ColumnMode.LIST -> LIST_MODE
            ColumnMode.TILE -> TILE_MODE
            ColumnMode.BLOCK -> BLOCK_MODE
        }
    }

	/**
	 * Example: mode TILE maps to "TILE", so the icon tagged "TILE" gets icon_accent and the other
	 * two get icon_primary.
	 */
	private fun updateModeColors(views: List<ImageView>, mode: ColumnMode) {
		views.forEach { imageView ->
			val newColor = if (modeToTag(mode) == imageView.tag) {
				imageView.context.getColorCompat(ColorsR.color.icon_accent)
			} else {
				imageView.context.getColorCompat(ColorsR.color.icon_primary)
			}

			imageView.setColorFilter(newColor)
		}
	}

    override fun bind(item: FilterFeedViewAdapterItem) {
		updateModeColors(listOfImages, item.currentColumnMode)
    }
}
