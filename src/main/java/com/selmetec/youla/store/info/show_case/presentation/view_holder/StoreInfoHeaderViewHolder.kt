/*
 * Binds a store header item onto a fixed layout holding an image carousel with a viewing progress
 * bar, title and texts, a round logo, three stat blocks and a row of action buttons. Each bind
 * resets every view from the item, so a recycled holder keeps nothing from an earlier store. The
 * images adapter is attached once in init and refilled through updateImages, which bind calls and
 * outside code may also call with a new current index. Button, logo and search clicks, as well as
 * page changes, are pushed as StoreUIEvent values into the shared processor. The holder itself
 * does not change state when these events are sent.
 */
package com.selmetec.youla.store.info.show_case.presentation.view_holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.updateInvisible
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.StoryProgressBar
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.show_case.presentation.adapter.StoreImagesPagerAdapter
import com.selmetec.youla.store.info.show_case.presentation.drawable.StoreModerationErrorCountDrawable
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreInfoHeaderImageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent

import org.reactivestreams.Processor

/**
 * The processor passed in is also given to the three stat blocks and the images adapter, so all of
 * their events reach the same stream.
 */
class StoreInfoHeaderViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<StoreHeaderItem>(view, processor) {
    /**
     * Public, unlike the other views, so outside code can reach the root header layout.
     */
    val container: ConstraintLayout = view.findViewById(R.id.store_info_header_view)
    private val imagesPager: ViewPager2 = view.findViewById(R.id.images_rv)
    private val viewingProgress: StoryProgressBar = view.findViewById(R.id.viewing_progress)
    private val imagesShadow: View = view.findViewById(R.id.images_shadow_view)
    private val titleView: TextComponent = view.findViewById(R.id.title_tv)
    private val descriptionView: TextComponent = view.findViewById(R.id.description_tv)
    private val subtitleView: TextComponent = view.findViewById(R.id.subtitle_tv)
    private val logoImageView: ImageView = view.findViewById(R.id.store_iv)
    private val blacklistView: View = view.findViewById(R.id.blacklist_iv)
    private val subscribeButton: ButtonComponent = view.findViewById(R.id.subscribe_btn)
    private val unsubscribeButton: ButtonComponent = view.findViewById(R.id.unsubscribe_btn)
    private val unblockedButton: ButtonComponent = view.findViewById(R.id.unblocked_btn)
    private val editButton: ButtonComponent = view.findViewById(R.id.edit_btn)
    private val buttonsWrapper: View = view.findViewById(R.id.buttons_wrapper)
    /**
     * Each stat block wraps its own sub-view and is rebound from the matching data on every bind.
     */
    private val ratingBlock = StoreInfoHeaderBlockViewHolder(view.findViewById(R.id.rating_view), processor)
    private val productsBlock = StoreInfoHeaderBlockViewHolder(view.findViewById(R.id.products_view), processor)
    private val followerBlock = StoreInfoHeaderBlockViewHolder(view.findViewById(R.id.follower_view), processor)
    private val searchView: TextView = view.findViewById(R.id.search_placeholder_view)
    /**
     * Created once per holder and reused across binds; updateImages only swaps its items.
     */
    private val imagesAdapter = StoreImagesPagerAdapter(processor, imageLoader)
    private val topSpace: Space = view.findViewById(R.id.top_space)
    private val bottomSpace: Space = view.findViewById(R.id.bottom_space)
    /**
     * Resolved from the context on first access and then reused for every later logo load.
     */
    private val colorLazy by lazyNone {
        itemView.context.getColor(com.selmetec.youla.base.design_resources.R.color.ui_stroke)
    }

    /**
     * Passes the count first, then the position, so selecting the third of five images calls
     * setPostitionAndCount(5, 2) and emits ImageChanged(2, 5).
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewingProgress.setPostitionAndCount(imagesAdapter.itemCount, position)
            processor.onNext(StoreUIEvent.ImageChanged(position, imagesAdapter.itemCount))
        }
    }

    /**
     * Reads measured sizes, so it is only meaningful after a measure pass. The wrapper's top
     * margin counts as 0 when its layout params are not margin params. For example, a 300 px
     * pager, a 48 px wrapper and a 16 px margin give 364.
     */
    val height: Int
        get() = imagesPager.measuredHeight + buttonsWrapper.measuredHeight + ((buttonsWrapper.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

    init {
        subscribeButton.setOnClickListener {
            onSubscribeClick()
        }
        unsubscribeButton.setOnClickListener {
            onUnsubscribeClick()
        }
        unblockedButton.setOnClickListener {
            onUnblockedClick()
        }
        editButton.setOnClickListener {
            onEditClick()
        }
        logoImageView.setOnClickListener {
            onLogoClick()
        }
        searchView.setOnClickListener {
            onSearchClick()
        }
        // The callback is registered before the adapter is set, so page selections caused by the
        // first data are reported too.
        imagesPager.run {
            registerOnPageChangeCallback(pageChangeCallback)
            adapter = imagesAdapter
        }
    }

    override fun bind(item: StoreHeaderItem) {
        itemView.isVisible = true
        // With no images the pager and its shadow are hidden and topSpace takes their place.
        // bottomSpace is shown only for exactly one image, which is also the case where the
        // progress bar stays hidden.
        imagesPager.isVisible = item.hasImages
        imagesShadow.isVisible = item.hasImages

        topSpace.isVisible = !item.hasImages
        bottomSpace.isVisible = item.images.size == 1

        // The blacklist mark is shown only when a blocked store is viewed by someone other than
        // its owner.
        blacklistView.updateVisible(item.isBlocked && !item.isOwner)

        searchView.updateVisible(true)
        updateImages(item.images, item.currentImage)

        titleView.setTextColor(ContextCompat.getColor(itemView.context, item.colorSchema.titleColor))
        descriptionView.setTextColor(ContextCompat.getColor(itemView.context, item.colorSchema.subtitleColor))
        subtitleView.setTextColor(ContextCompat.getColor(itemView.context, item.colorSchema.subtitleColor))

        descriptionView.text = item.description
        subtitleView.text = item.subtitle
        // Visibility is decided from the text the view holds after assignment, so an empty
        // description hides the view.
        descriptionView.updateVisible(descriptionView.text.isNotEmpty())

        // The logo is loaded right away when its size is known, otherwise after the next layout pass
        val hasSizeBeforeLayout = !ViewCompat.isLaidOut(logoImageView) && logoImageView.width > 0 && logoImageView.height > 0
        // Loading is deferred when no usable size exists and the view is either not laid out or
        // waiting for layout. Each bind that takes this path registers its own listener.
        if (!hasSizeBeforeLayout && (logoImageView.isLaidOut.not() || logoImageView.isLayoutRequested)) {
            logoImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself on its first callback, so each registration
                    // loads the logo once.
                    view.removeOnLayoutChangeListener(this)
                    imageLoader.load(
                        item.logoUrl,
                        ImageLoader.LoadTarget.ImageView(logoImageView),
                        imageLoader
                            .makeRequest()
                            .apply {
                                // Sizes the request to the view's dimensions at the time of the
                                // layout callback, not at bind time.
                                resize(view.width, view.height)
                                resizeOriginalModel(true)
                                // Crops the logo to a circle with a 0.5 dp border in the cached
                                // stroke colour.
                                circleCrop(0.5f.getDpToPx(), getStrokeColor())
                            }
                    )
                }
            })
        } else {
            // The view's current size is known here, so the logo is requested immediately at that
            // size.
            imageLoader.load(
                item.logoUrl,
                ImageLoader.LoadTarget.ImageView(logoImageView),
                imageLoader
                    .makeRequest()
                    .apply {
                        resize(logoImageView.width, logoImageView.height)
                        resizeOriginalModel(true)
                        circleCrop(0.5f.getDpToPx(), getStrokeColor())
                    }
            )
        }

        ratingBlock.bind(item.ratingData)
        productsBlock.bind(item.productsData)
        followerBlock.bind(item.followerData)

        // Owner is checked before blocked, so an owner of a blocked store still sees only the edit
        // button. updateInvisible(true) hides a button. For example, a subscribed visitor gets
        // subscribe hidden and unsubscribe shown.
        when {
            item.isOwner -> {
                subscribeButton.updateInvisible(true)
                unsubscribeButton.updateInvisible(true)
                unblockedButton.updateInvisible(true)
                editButton.updateInvisible(false)
            }
            item.isBlocked -> {
                subscribeButton.updateInvisible(true)
                unsubscribeButton.updateInvisible(true)
                unblockedButton.updateInvisible(false)
                editButton.updateInvisible(true)
            }
            else -> {
                subscribeButton.updateInvisible(item.isSubscribed)
                unsubscribeButton.updateInvisible(!item.isSubscribed)
                unblockedButton.updateInvisible(true)
                editButton.updateInvisible(true)
            }
        }

        titleView.updateText(item.title)

        searchView.text = item.searchPlaceholderText

        // When the item has errors, the edit button shows a drawable with the error count.
        // Otherwise the icon is cleared, so a recycled holder does not keep an old badge.
        if (item.isHasError) {
            val drawable = StoreModerationErrorCountDrawable(
                itemView.context,
                item.errorCount,
                com.selmetec.youla.base.design_resources.R.color.text_error,
                com.selmetec.youla.base.design_resources.R.color.text_contrast
            )

            editButton.setIcon(drawable)
        } else {
            editButton.setIcon(null)
        }

    }

    /**
     * Forwards progress straight to the bar without checking its range; this is separate from bind
     * and page changes.
     */
    fun updateImageProgress(progress: Float) {
        viewingProgress.updateProgress(progress)
    }

    fun updateImages(images: List<StoreInfoHeaderImageItem>, currentImage: Int) {
        // The count must be read before setItems replaces the items, otherwise the comparison
        // always sees the new size.
        val itemsSizeChanged = imagesAdapter.itemCount != images.size
        imagesAdapter.setItems(images)
        // The bar is shown only for two or more images.
        viewingProgress.isVisible = images.size > 1
        imagesAdapter.notifyDataSetChanged()
        // With no images, only the adapter and the bar's visibility are updated.
        if (imagesAdapter.itemCount > 0) {
            viewingProgress.setPostitionAndCount(imagesAdapter.itemCount, currentImage)
            // Switches with smooth scrolling. If the page actually changes, pageChangeCallback
            // also fires and emits its own ImageChanged.
            imagesPager.setCurrentItem(currentImage, true)
            when {
                // An explicit event is sent only when the number of images changed, and it reports
                // the pager's current item rather than currentImage. For example, going from 0 to
                // 3 images with currentImage 0 emits ImageChanged(0, 3).
                itemsSizeChanged -> {
                    processor.onNext(StoreUIEvent.ImageChanged(imagesPager.currentItem, imagesAdapter.itemCount))
                }
            }
        }
    }

    /**
     * These click handlers send data-free events; what each one leads to is decided by whoever
     * reads the processor.
     */
    private fun onSubscribeClick() {
        processor.onNext(StoreUIEvent.Subscribe())
    }

    private fun onUnsubscribeClick() {
        processor.onNext(StoreUIEvent.UnsubscribeConfirm())
    }

    private fun onUnblockedClick() {
        processor.onNext(StoreUIEvent.UnblockedConfirm())
    }

    private fun onEditClick() {
        processor.onNext(StoreUIEvent.EditStore())
    }

    private fun onLogoClick() {
        processor.onNext(StoreUIEvent.ShowImageStore())
    }

    private fun onSearchClick() {
        processor.onNext(StoreUIEvent.ShowSearch())
    }

    /**
     * Returns the colour resolved once by colorLazy.
     */
    private fun getStrokeColor(): Int {
        return colorLazy
    }

}
