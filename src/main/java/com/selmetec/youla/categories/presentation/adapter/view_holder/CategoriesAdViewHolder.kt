/*
 * Renders one ad row of the categories list and turns its taps into UI events. bind stores the
 * item and fills the icon, title, optional description and ad-choice icon. The listeners set in
 * init read that stored item, so a tap before the first bind emits nothing. A row tap sends the
 * meta's click pixels, link and action, and a tap on the choice icon sends the ad-choice options.
 */
package com.selmetec.youla.categories.presentation.adapter.view_holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.categories.presentation.CategoriesUiEvent
import com.selmetec.youla.categories.presentation.model.CategoriesAdAdapterItem
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.utils.ktx.updateText

import org.reactivestreams.Processor

class CategoriesAdViewHolder(
    private val imageLoaderProvider: ImageLoaderProvider,
    processor: Processor<UIEvent, UIEvent>,
    parent: ViewGroup
) : YViewHolder<CategoriesAdAdapterItem>(
    parent.inflate(R.layout.item_caregories_ad),
    processor
) {
    private val iconView: ImageView = itemView.findViewById(R.id.ad_icon_iv)
    private val titleView: TextComponent = itemView.findViewById(R.id.ad_title_tc)
    private val descriptionView: TextComponent = itemView.findViewById(R.id.ad_description_tc)
    private val choiceView: ImageView = itemView.findViewById(R.id.ad_choice_iv)

    /**
     * Overwritten on every bind, so a reused holder reports the row it currently shows.
     */
    private var item: CategoriesAdAdapterItem? = null

    /**
     * Set once per holder; both listeners look up item at tap time instead of capturing it.
     */
    init {
        itemView.setOnClickListener { processor.onItemClick(it) }
        choiceView.setOnClickListener { processor.onChoiceClick(it) }
    }

    override fun bind(item: CategoriesAdAdapterItem) {
        this.item = item

        // A null or empty description hides the view.
        descriptionView.isVisible = item.description.isNotNullAndNotEmpty()
        descriptionView.updateText(item.description)
        titleView.updateText(item.title)
        // Shown only when the item reports ad-choice options.
        choiceView.isGone = !item.hasAdChoiceOptions
        imageLoaderProvider.loadImageRounded(iconView, item.image)
    }

    private fun Processor<UIEvent, UIEvent>.onItemClick(view: View) {
        item?.let { it ->
            onNext(CategoriesUiEvent.Ad.Click(it.meta.clickPixels, it.meta.link, it.meta.action))
        }
    }

    private fun Processor<UIEvent, UIEvent>.onChoiceClick(view: View) {
        // If any step from item to options is null, the tap is dropped without an event.
        item?.meta?.adChoices?.options?.let { options ->
            onNext(CategoriesUiEvent.Ad.ClickAdChoice(options))
        }
    }
}
