/*
 * Shows one ad row: a title, an optional description, an ad-choices badge and a circle-cropped
 * icon. The click listeners are set once in init and read the item field at click time, so they
 * act on the most recently bound item and ignore clicks before the first bind. Clicks go to the
 * processor as CategoriesUiEvent.Ad events. The icon is requested at the view's exact pixel size,
 * so bind picks one of three paths: the size is already known, the view is laid out with no
 * pending layout, or the load waits for the next layout change.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.ad

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.categories.impl.R
import com.selmetec.youla.categories.impl.internal.presentation.search.CategoriesUiEvent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.AdvertisingBadgeView
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

@Suppress("IMPLICIT_CAST_TO_ANY")
class CategoriesAdViewHolder(
    private val imageLoader: ImageLoader,
    processor: Processor<UIEvent, UIEvent>,
    parent: ViewGroup
) : YViewHolder<CategoriesAdAdapterItem>(
    parent.inflate(R.layout.item_caregories_ad),
    processor
) {
    private val iconImageView: ImageView = itemView.findViewById(R.id.ad_icon_iv)
    private val titleTextComponent: TextComponent = itemView.findViewById(R.id.ad_title_tc)
    private val descriptionTextComponent: TextComponent = itemView.findViewById(R.id.ad_description_tc)
    private val adChoiceView: AdvertisingBadgeView = itemView.findViewById(R.id.ad_choice_v)

    /**
     * This is null until the first bind.
     */
    private var item: CategoriesAdAdapterItem? = null

    init {
        itemView.setOnClickListener {
            item?.let {
                // A row click forwards the current item's click pixels, link and action.
                processor.onNext(CategoriesUiEvent.Ad.Click(
                    it.meta.clickPixels,
                    it.meta.link,
                    it.meta.action
                ))
            }
        }

        adChoiceView.setOnClickListener {
            // A badge click sends an event only when both adChoices and its options are non-null.
            item?.let { it.meta.adChoices?.options?.let { options ->
                processor.onNext(CategoriesUiEvent.Ad.ClickAdChoice(options))
            }}
        }
    }

    override fun bind(item: CategoriesAdAdapterItem) {
        this.item = item

        // The description is hidden when it is null or empty.
        descriptionTextComponent.isVisible = item.description.isNotNullAndNotEmpty()
        descriptionTextComponent.updateText(item.description)
        titleTextComponent.updateText(item.title)
        adChoiceView.isVisible = item.hasAdChoiceOptions

        // Size is already known although the view is not marked as laid out yet
        if (!ViewCompat.isLaidOut(iconImageView) && iconImageView.width > 0 && iconImageView.height > 0) {
            // The width and height are read at bind time and captured for the request.
            val width = iconImageView.width
            val height = iconImageView.height
            imageLoader.load(
                item.image,
                ImageLoader.LoadTarget.ImageView(iconImageView),
                imageLoader.makeRequest().apply {
                    resize(width, height)
                    // Every branch builds the same request: resize to the view size,
                    // resizeOriginalModel, circle crop and an oval placeholder.
                    resizeOriginalModel()
                    circleCrop()
                    placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_unthemed_ui_card)
                }
            )
        } else if (iconImageView.isLaidOut && !iconImageView.isLayoutRequested) {
            val width = iconImageView.width
            val height = iconImageView.height
            imageLoader.load(
                item.image,
                ImageLoader.LoadTarget.ImageView(iconImageView),
                imageLoader.makeRequest().apply {
                    resize(width, height)
                    resizeOriginalModel()
                    circleCrop()
                    placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_unthemed_ui_card)
                }
            )
        } else {
            // Otherwise the load waits for layout; for example, a freshly inflated icon with width
            // 0 fails both earlier checks and lands here.
            iconImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so it loads once per bind and later
                    // layout changes do not reload.
                    v.removeOnLayoutChangeListener(this)
                    val width = v.width
                    val height = v.height
                    // This uses the item passed to this bind call and the size that v has after
                    // layout.
                    imageLoader.load(
                        item.image,
                        ImageLoader.LoadTarget.ImageView(iconImageView),
                        imageLoader.makeRequest().apply {
                            resize(width, height)
                            resizeOriginalModel()
                            circleCrop()
                            placeholder(com.selmetec.youla.base.design_resources.R.drawable.shape_oval_unthemed_ui_card)
                        }
                    )
                }
            })
        }
    }
}
