/*
 * Draws one category cell and sends a CategoryClick event with its category into the shared
 * processor when the container is tapped. bind reads sizes, padding and flags from item.settings
 * and from the item. The click listener is set once in init and uses the item saved by the latest
 * bind.
 */
package com.selmetec.youla.adapters.viewholders

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.category.CategoryItem
import com.selmetec.youla.core.R
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.setTintIcon
import org.reactivestreams.Processor

class CategoryViewHolder(
    private val imageLoader: ImageLoaderProvider,
    processor: Processor<UIEvent, UIEvent>,
    itemView: View
) : YViewHolder<CategoryItem>(itemView, processor) {

    private lateinit var item: CategoryItem

    private val container: ViewGroup = itemView.findViewById(R.id.container_cl)
    private val iconImageView: ImageView = itemView.findViewById(R.id.icon_iv)
    private val name: TextView = itemView.findViewById(R.id.name_tv)
    private var newLabelIcon: ImageView = itemView.findViewById(R.id.new_label_iv)
    private var linkImageView: ImageView = itemView.findViewById(R.id.icon_link_iv)


    init {
        container.setOnClickListener { processor.onNext(BaseUiEvent.CategoryClick(item.category)) }
    }

    override fun bind(item: CategoryItem) {
        this.item = item
        // The settings hold dimension resource ids. getDimension turns them into float pixels,
        // which toInt truncates; left and right share one value, and top and bottom share another.
        container.setPadding(
            container.resources.getDimension(item.settings.paddingLeftRight).toInt(),
            container.resources.getDimension(item.settings.paddingTopBottom).toInt(),
            container.resources.getDimension(item.settings.paddingLeftRight).toInt(),
            container.resources.getDimension(item.settings.paddingTopBottom).toInt()
        )
        val dimension = itemView.resources.getDimension(item.settings.textSizeRes)
        // The pixel unit is used because getDimension has already converted the resource to
        // pixels, and the default scaled unit would apply density a second time.
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension)
        name.isSingleLine = !item.settings.hasMultiline
        name.text = item.title
        newLabelIcon.visibility = if (item.isNew) View.VISIBLE else View.GONE
        itemView.setBackgroundResource(item.background)
        iconImageView.visibility = if (item.isShowImage) View.VISIBLE else View.GONE
        if (item.isShowImage) imageLoader.loadImage(iconImageView, item.iconUrl)

        // The tint is applied only when the end icon is shown. A hidden end icon is INVISIBLE
        // rather than GONE, so it keeps its space in the layout.
        if (item.isShowEndIcon)
            linkImageView.setTintIcon(item.endIcon, item.endIconColor)
        linkImageView.visibility = if (!item.isShowEndIcon) View.INVISIBLE else View.VISIBLE
    }
}
