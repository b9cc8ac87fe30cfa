/*
 * Binds one bundle entry of a feed island into a ConstraintLayout row: it applies the configured
 * image aspect ratio, fills title and description, loads the first image at the view's pixel size
 * and toggles an ad badge. UI events go out through the shared processor. A draw event is sent on
 * every bind, and an ad-choice click event carries the entity. A click on the image sends the
 * entity read from the image's tag, so a click only reports something after bind has set that tag.
 */
package com.selmetec.youla.feed.bundle.presentation.island.item

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.AdvertisingBadgeView
import com.selmetec.youla.features.feed.R
import com.selmetec.youla.feed.bundle.presentation.BundleEntity
import com.selmetec.youla.feed.bundle.presentation.BundleEntityItem
import com.selmetec.youla.feed.bundle.presentation.BundleUIEvent
import com.selmetec.youla.feed.bundle.presentation.toBundleEntity
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor
import com.selmetec.youla.base.design_resources.R as UIR

class IslandBundleItemViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val ratio: String
) : YViewHolder<BundleEntityItem>(parent.inflate(R.layout.feed_island_bundle_item, false), processor) {

    /**
     * The cast requires the layout's root to be a ConstraintLayout; any other root throws when the
     * holder is created.
     */
    private val itemLayout = itemView as ConstraintLayout
    private val boundImage: ImageView = itemView.findViewById(R.id.bound_iv)
    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)
    private val descriptionView: TextComponent = itemView.findViewById(R.id.descr_tc)
    private val adBadge: AdvertisingBadgeView = itemView.findViewById(R.id.ad_choice_v)
    private val transitionDummy: View = itemView.findViewById(R.id.transitionDummy)

    override fun bind(item: BundleEntityItem) {
        val uiItem = item.toBundleEntity()
        val cs = ConstraintSet()
        cs.clone(itemLayout)
        // The ratio is reapplied on each bind because reused holders keep the previous
        // constraints; clone copies the current ones so only this ratio changes.
        cs.setDimensionRatio(boundImage.id, ratio)
        cs.applyTo(itemLayout)
        // Sent on every bind, so rebinding the same entry during scrolling emits it again.
        processor.onNext(BundleUIEvent.BundleDraw(uiItem.id))
        boundImage.setOnClickListener(this::onImageClick)
        // The tag carries the entity to onItemClick; a reused holder overwrites it with the latest
        // item.
        boundImage.tag = uiItem

        titleView.updateText(uiItem.name)
        titleView.setTextColor(uiItem.nameColor)

        val description = uiItem.description
        // isBlank also treats whitespace-only text as empty, and the hidden view still gets its
        // text and color.
        descriptionView.isVisible = !description.isBlank()
        descriptionView.updateText(description)
        descriptionView.setTextColor(uiItem.descriptionColor)

        // The request is sized to the width and height passed in, rounds every corner by 10dp, and
        // shows the card shape while loading and on error.
        val loadImage = { width: Int, height: Int ->
            imageLoader.load(
                uiItem.firstImageUrl,
                ImageLoader.LoadTarget.ImageView(boundImage),
                imageLoader.makeRequest().apply {
                    resize(width, height)
                    resizeOriginalModel(true)
                    cornersAll(10.dpToPx)
                    error(UIR.drawable.shape_r8_ui_card)
                    placeholder(UIR.drawable.shape_r8_ui_card)
                }
            )
        }

        // Load right away when the image already has a size, otherwise wait for its next layout.
        if (!ViewCompat.isLaidOut(boundImage) && boundImage.width > 0 && boundImage.height > 0) {
            loadImage(boundImage.width, boundImage.height)
        } else if (!boundImage.isLaidOut || boundImage.isLayoutRequested) {
            boundImage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first means this listener loads once, using the size the
                    // view has after that layout.
                    view.removeOnLayoutChangeListener(this)
                    loadImage(view.width, view.height)
                }
            })
        } else {
            // The view is laid out with no layout pending, so its current size is used directly.
            loadImage(boundImage.width, boundImage.height)
        }

        // A null adChoices or options makes the chain null, which is not equal to true, so the
        // badge is hidden.
        adBadge.isVisible = uiItem.adChoices?.options?.isNotEmpty() == true
        adBadge.setOnClickListener {
            processor.onNext(BundleUIEvent.BundleAdChoiceClick(uiItem))
        }
    }

    private fun onImageClick(view: View) {
        onItemClick(view)
    }

    private fun onItemClick(view: View) {
        (view.tag as? BundleEntity)?.let {
            processor.onNext(BundleUIEvent.BundleClick(it, transitionDummy))
        }
    }
}
