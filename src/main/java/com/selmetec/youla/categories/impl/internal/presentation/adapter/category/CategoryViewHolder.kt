/*
 * Binds a CategoryItem to one category row and reports taps on it. Views are looked up once at
 * construction. Each call to bind then sets the title, subtitle, promo label, background, icon and
 * end icon from the item, so nothing is left over from an earlier item. The icon is loaded through
 * ImageLoader at the icon view's size, which may mean waiting for layout. A tap emits
 * CategoryClick with the category of the item bound at that moment and the holder's adapter
 * position.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.category

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.textWithEndingImage
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.categories.api.presentation.model.CategoryItem
import com.selmetec.youla.categories.impl.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

internal class CategoryViewHolder(
    private val imageLoader: ImageLoader,
    processor: Processor<UIEvent, UIEvent>,
    itemView: View
) : YViewHolder<CategoryItem>(itemView, processor) {

    private val categoryIcon: ImageView = itemView.findViewById(R.id.category_icon_iv)
    private val titleView: TextComponent = itemView.findViewById(R.id.title_tv)
    private val subtitleView: TextComponent = itemView.findViewById(R.id.subtitle_tv)
    private var endIcon: ImageView = itemView.findViewById(R.id.end_icon_iv)
    private var promoLabel: ImageView = itemView.findViewById(R.id.promo_label)

    init {
        // Set once per holder; holderItem is read at tap time, so the click reports whatever item
        // is bound then.
        itemView.setOnClickListener { emitCategoryClick(processor, this, it) }
    }

    private fun emitCategoryClick(processor: Processor<UIEvent, UIEvent>, holder: CategoryViewHolder, view: View) {
        processor.onNext(
            BaseUiEvent.CategoryClick(
                holder.holderItem.category,
                holder.adapterPosition)
        )
    }

    override fun bind(item: CategoryItem) {
        // Single line unless the item settings ask for a multiline title; it is reset on every
        // bind because holders are reused.
        titleView.setSingleLine(!item.settings.multilineTitle)

        // A new item gets the badge drawable after its title text; otherwise plain text replaces
        // it and drops any badge from an earlier bind.
        if (item.isNew) {
            titleView.textWithEndingImage(
                textValue = item.title,
                imageRes = com.selmetec.youla.base.design_resources.R.drawable.ic_badge_new
            )
        } else {
            titleView.text = item.title
        }

        // Shown only when the item is promo and its settings allow the badge.
        promoLabel.isVisible = item.isPromo && item.settings.showPromoBadge
        titleView.isSelected = item.isSelected
        // An empty subtitle hides the view, but its text and selection are still updated.
        subtitleView.isVisible = item.subtitle.isNotEmpty()
        subtitleView.updateText(
            item.subtitle
        )
        subtitleView.isSelected = item.isSelected
        itemView.setBackgroundResource(item.backgroundRes)
        categoryIcon.isVisible = item.showCategoryIcon
        if (item.showCategoryIcon) {
            // The branch depends on layout state. If sizes are known but no layout has finished,
            // load now at width by height. If there is no layout yet or a layout is pending, wait
            // for the next layout and load at the size then. Otherwise the view is laid out, so
            // load now. A freshly inflated icon with width 0 takes the waiting branch.
            if (!ViewCompat.isLaidOut(categoryIcon) &&
                categoryIcon.width > 0 &&
                categoryIcon.height > 0
            ) {
                // В данной ветке вью проинфлейчена, известны ее размеры, передаем их в target
                imageLoader.load(
                    item.iconUrl,
                    target = ImageLoader.LoadTarget.ImageView(categoryIcon),
                    request = imageLoader.makeRequest().apply {
                        resize(categoryIcon.width, categoryIcon.height)
                        resizeOriginalModel()
                    }
                )
            } else if (!categoryIcon.isLaidOut || categoryIcon.isLayoutRequested) {
                // В данной ветке вью только что проинфлейчена и есть запрос на отрисовку,
                // дожидаемся отрисовки вью, и засылаем запрос на загрузку
                categoryIcon.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed on the first call, so each registration triggers one load, using
                        // the size v has after layout.
                        v.removeOnLayoutChangeListener(this)
                        imageLoader.load(
                            item.iconUrl,
                            target = ImageLoader.LoadTarget.ImageView(categoryIcon),
                            request = imageLoader.makeRequest().apply {
                                resize(v.width, v.height)
                                resizeOriginalModel()
                            }
                        )
                    }
                })
            } else {
                // В данной ветке вью уже отрисована, размеры ее доступны
                imageLoader.load(
                    item.iconUrl,
                    target = ImageLoader.LoadTarget.ImageView(categoryIcon),
                    request = imageLoader.makeRequest().apply {
                        resize(categoryIcon.width, categoryIcon.height)
                        resizeOriginalModel()
                    }
                )
            }
        }

        // The checkmark wins when both flags are set; resource 0 leaves no drawable, and the view
        // is hidden then anyway.
        endIcon.isVisible = item.isSelected || item.withArrow
        endIcon.setImageResource(
            when {
                item.isSelected -> com.selmetec.youla.base.design_resources.R.drawable.ic_check_24_accent
                item.withArrow -> com.selmetec.youla.base.design_resources.R.drawable.ic_link
                else -> 0
            }
        )

    }

}
