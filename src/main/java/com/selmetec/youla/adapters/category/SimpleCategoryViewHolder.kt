/*
 * Shows one category row with an icon, a title and an optional new badge, and turns a tap on the
 * row into a category click event. The click listener is set once in init, while bind swaps the
 * current item underneath it, so a tap always reports the item bound last.
 */
package com.selmetec.youla.adapters.category

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.utils.ktx.setMarginStartPx
import com.selmetec.youla.base.utils.ktx.textWithEndingImage
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class SimpleCategoryViewHolder(
        private val imageLoaderProvider: ImageLoaderProvider,
        processor: Processor<UIEvent, UIEvent>,
        view: View,
) : YViewHolder<YAdapterItem.Category>(view, processor) {

    private val imageView: ImageView = view.findViewById(R.id.icon_iv)
    private val textComponent: TextComponent = view.findViewById(R.id.title_tc)
    private val separatorView: View = view.findViewById(R.id.separator)
    /**
     * Null until the first bind, so a tap before then sends nothing.
     */
    private var category: YAdapterItem.Category? = null

    init {
        view.setOnClickListener { onClick(this, processor, it) }
    }

    override fun bind(item: YAdapterItem.Category) {
        this.category = item

        // Both branches set visibility and both margins because holders are reused; skipping one
        // would keep the previous item's layout, e.g. a row without an icon would keep a 52 dp
        // separator inset.
        imageView.visibility = if (item.hasIcon) View.VISIBLE else View.GONE
        if (item.hasIcon) {
            separatorView.setMarginStartPx(52.dpToPx)
            textComponent.setMarginStartPx(12.dpToPx)
            imageLoaderProvider.loadImage(imageView, item.icon)
        } else {
            separatorView.setMarginStartPx(16.dpToPx)
            textComponent.setMarginStartPx(16.dpToPx)
        }
        if (item.isNew) {
            textComponent.textWithEndingImage(item.title, R.drawable.pic_badge_new)
        } else {
            textComponent.updateText(item.title)
        }
    }

    companion object {
        private fun onClick(holder: SimpleCategoryViewHolder, processor: Processor<UIEvent, UIEvent>, view: View) {
            // The event carries the item's category field, not the adapter item itself.
            val category = holder.category ?: return
            processor.onNext(YUIEvent.Click.Category(category.category))
        }
    }
}
