/*
 * Binds a StoreHeaderItem into the store header, which has an images pager with a page progress
 * bar, texts, a logo with a stories preview, three stat blocks and subscription buttons. Clicks
 * and page changes go into the shared processor as StoreUIEvent values. bind applies the whole
 * item state and rewires the ConstraintLayout depending on whether images exist. The owner calls
 * showStories, updateImageProgress and updateStoriesTick between binds to change the stories
 * preview and the progress bars without a full rebind.
 */
package com.selmetec.youla.store.presentation.view_holder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.adapter.StoreImagesPagerAdapter
import com.selmetec.youla.store.presentation.models.StoreHeaderItem
import com.selmetec.youla.store.presentation.models.StoreImageItem
import com.selmetec.youla.store.presentation.models.StoreUIEvent
import com.selmetec.youla.stories.StoryGroupPreviewWrapper
import com.selmetec.youla.base.utils.ktx.setMarginBottom
import com.selmetec.youla.base.utils.ktx.setSize
import com.selmetec.youla.views.StoryProgressBar
import org.reactivestreams.Processor

class StoreInfoHeaderViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoaderProvider: ImageLoaderProvider
) : YViewHolder<StoreHeaderItem>(view, processor) {

    /**
     * Root layout that updateConstraints clones and rewrites, so the ids story_pw, images_rv and
     * buttons_wrapper must be its children.
     */
    val container: ConstraintLayout = view.findViewById(R.id.store_info_header_view)
    private val imagesRv: ViewPager2 = view.findViewById(R.id.images_rv)
    private val imagesProgress: StoryProgressBar = view.findViewById(R.id.viewing_progress)
    private val imagesShadowView: View = view.findViewById(R.id.images_shadow_view)
    private val titleTextView: TextComponent = view.findViewById(R.id.title_tv)
    private val descriptionTextView: TextComponent = view.findViewById(R.id.description_tv)
    private val subtitleTextView: TextComponent = view.findViewById(R.id.subtitle_tv)
    private val logoImageView: ImageView = view.findViewById(R.id.store_iv)
    private val verifyView: ImageView = view.findViewById(R.id.verified_iv)
    private val blacklistView: View = view.findViewById(R.id.blacklist_iv)
    private val storyView: StoryGroupPreviewWrapper = view.findViewById(R.id.story_pw)
    private val subscribeBtn: Button = view.findViewById(R.id.subscribe_btn)
    private val unsubscribeBtn: Button = view.findViewById(R.id.unsubscribe_btn)
    private val unblockedBtn: Button = view.findViewById(R.id.unblocked_btn)
    private val editBtn: Button = view.findViewById(R.id.edit_btn)
    private val buttonsWrapper: View = view.findViewById(R.id.buttons_wrapper)
    /**
     * The three nested block holders get the same processor, so their events reach the same stream
     * as this header's.
     */
    private val ratingBlockViewHolder: StoreInfoHeaderBlockViewHolder =
        StoreInfoHeaderBlockViewHolder(view.findViewById(R.id.rating_view), processor)
    private val productsBlockViewHolder: StoreInfoHeaderBlockViewHolder =
        StoreInfoHeaderBlockViewHolder(view.findViewById(R.id.products_view), processor)
    private val followerBlockViewHolder: StoreInfoHeaderBlockViewHolder =
        StoreInfoHeaderBlockViewHolder(view.findViewById(R.id.follower_view), processor)
    private val searchView: TextView = view.findViewById(R.id.search_placeholder_view)

    /**
     * Created once per holder and reused across binds; updateImages only swaps its items.
     */
    private val imagesAdapter = StoreImagesPagerAdapter(processor, imageLoaderProvider)

    init {
        subscribeBtn.setOnClickListener { processor.onNext(StoreUIEvent.Subscribe()) }
        unsubscribeBtn.setOnClickListener { processor.onNext(StoreUIEvent.UnsubscribeConfirm()) }
        unblockedBtn.setOnClickListener { processor.onNext(StoreUIEvent.UnblockedConfirm()) }

        // Returning true consumes the long press, so the plain click listener does not also fire.
        // With stories visible, a long press is the only way to open the store image.
        logoImageView.setOnLongClickListener {
            if (storyView.visibility == View.VISIBLE) {
                processor.onNext(StoreUIEvent.ShowImageStore())
            }
            true
        }
        // A tap opens stories when the preview is visible and otherwise opens the store image, so
        // the image stays reachable in both states.
        logoImageView.setOnClickListener {
            if (storyView.visibility == View.VISIBLE) {
                processor.onNext(StoreUIEvent.ShowStories(logoImageView))
            } else {
                processor.onNext(StoreUIEvent.ShowImageStore())
            }
        }
        searchView.setOnClickListener { processor.onNext(StoreUIEvent.ShowSearch()) }
        // Each page selection updates the bar and reports position and count. For example, swiping
        // to the third of four images sends ImageChanged(2, 4).
        imagesRv.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                imagesProgress.setPostitionAndCount(imagesAdapter.itemCount, position)
                processor.onNext(StoreUIEvent.ImageChanged(position, imagesAdapter.itemCount))
            }
        })
        imagesRv.adapter
        imagesRv.adapter = imagesAdapter
    }

    override fun bind(item: StoreHeaderItem) {
        // Forced visible on every bind, so a recycled or hidden item view always shows again.
        itemView.visibility = View.VISIBLE
        imagesRv.visibility = if (item.hasImages) View.VISIBLE else View.GONE
        imagesShadowView.visibility = if (item.hasImages) View.VISIBLE else View.GONE
        blacklistView.visibility = if (item.isBlocked) View.VISIBLE else View.GONE
        searchView.visibility = View.VISIBLE
        updateImages(item.images, item.currentImage)
        updateConstraints(item.hasImages, item.images.size)

        titleTextView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                item.colorSchema.titleColor
            )
        )
        descriptionTextView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                item.colorSchema.subtitleColor
            )
        )
        subtitleTextView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                item.colorSchema.subtitleColor
            )
        )

        titleTextView.text = item.title
        descriptionTextView.text = item.description
        subtitleTextView.text = item.subtitle
        // The check reads the text after it is assigned, so an empty description collapses with
        // GONE and leaves no gap.
        descriptionTextView.visibility =
            if (descriptionTextView.text.isNotEmpty()) View.VISIBLE else View.GONE

        imageLoaderProvider.loadImageRoundedBorder(logoImageView, item.logoUrl)

        ratingBlockViewHolder.bind(item.ratingData)
        productsBlockViewHolder.bind(item.productsData)
        followerBlockViewHolder.bind(item.followerData)

        // Blocked shows both buttons plus unblock. Subscribed and not blocked shows only
        // unsubscribe. Otherwise only subscribe is shown. INVISIBLE rather than GONE keeps the
        // button's space in the row.
        subscribeBtn.visibility =
            if (!item.isBlocked && item.isSubscribe) View.INVISIBLE else View.VISIBLE
        unsubscribeBtn.visibility =
            if (item.isBlocked || item.isSubscribe) View.VISIBLE else View.INVISIBLE
        unblockedBtn.visibility = if (item.isBlocked) View.VISIBLE else View.GONE

        verifyView.visibility = if (item.isVerify) View.VISIBLE else View.GONE
        // The value -1 means no icon resource, and the image view then keeps whatever it showed
        // before.
        if (item.verifyRes != -1) {
            verifyView.setImageResource(item.verifyRes)
        }
        searchView.text = item.searchPlaceholderText
    }

    // Anchors the stories preview and buttons either below the images pager or to each other
    private fun updateConstraints(hasImages: Boolean, imageCount: Int) {
        // With images, the stories preview's bottom is pinned to the pager's bottom, and bias 1
        // pushes it down there. The buttons start below the pager. The subtitle gets extra bottom
        // margin only for more than one image, matching updateImages, which shows the progress bar
        // only in that case.
        if (hasImages) {
            ConstraintSet().apply {
                clone(container)
                clear(R.id.story_pw, ConstraintSet.BOTTOM)
                connect(R.id.story_pw, ConstraintSet.BOTTOM, R.id.images_rv, ConstraintSet.BOTTOM)
                connect(R.id.buttons_wrapper, ConstraintSet.TOP, R.id.images_rv, ConstraintSet.BOTTOM)
                setVerticalBias(R.id.story_pw, 1F)
                applyTo(container)
            }
            subtitleTextView.setMarginBottom(
                if (imageCount > 1) R.dimen.store_images_info_margin_bottom else R.dimen.empty_margin
            )
            storyView.setMarginBottom(R.dimen.store_stories_preview_margin_bottom)
        } else {
            // Without images, the preview bottom and the buttons top are tied to each other. Bias
            // 0 keeps the preview at the top of that span, and both margins drop to empty.
            ConstraintSet().apply {
                clone(container)
                clear(R.id.story_pw, ConstraintSet.BOTTOM)
                connect(R.id.story_pw, ConstraintSet.BOTTOM, R.id.buttons_wrapper, ConstraintSet.TOP)
                connect(R.id.buttons_wrapper, ConstraintSet.TOP, R.id.story_pw, ConstraintSet.BOTTOM)
                setVerticalBias(R.id.story_pw, 0F)
                applyTo(container)
            }
            subtitleTextView.setMarginBottom(R.dimen.empty_margin)
            storyView.setMarginBottom(R.dimen.empty_margin)
        }
    }

    /**
     * Passes the playback progress of the current image page to the bar.
     */
    fun updateImageProgress(progress: Float) {
        imagesProgress.updateProgress(progress)
    }

    fun showStories(previewVisible: Boolean, unread: Boolean, progress: Boolean) {
        // INVISIBLE rather than GONE keeps the preview's layout slot, so the constraints in
        // updateConstraints still have an anchor.
        storyView.visibility = if (previewVisible) View.VISIBLE else View.INVISIBLE
        storyView.setUnreadStatus(unread)
        if (progress) {
            storyView.showProgress()
        } else {
            storyView.hideProgress()
        }
        // The logo size follows the preview's resulting visibility, so it switches between its two
        // dimensions each time this is called.
        val logoSize =
            if (storyView.visibility == View.INVISIBLE) R.dimen.store_logo_without_stories_size
            else R.dimen.store_logo_with_stories_size
        logoImageView.setSize(logoSize, logoSize)
    }

    /**
     * Forwards the tick count to the preview's progress animation.
     */
    fun updateStoriesTick(ticks: Int) {
        storyView.playProgressTicks(ticks)
    }

    /**
     * currentImage is used as given and must lie in 0 until images.size. With three images and
     * currentImage 1, the bar shows three segments at index 1 and the pager scrolls smoothly to
     * the second page.
     */
    private fun updateImages(images: List<StoreImageItem>, currentImage: Int) {
        imagesAdapter.setItems(images)
        imagesProgress.visibility = if (images.size > 1) View.VISIBLE else View.GONE
        // A full data-set refresh, because setItems replaces the whole list.
        imagesAdapter.notifyDataSetChanged()
        // With no items, the position is never set, so an empty list does not scroll the pager to
        // a missing page.
        if (imagesAdapter.itemCount > 0) {
            imagesProgress.setPostitionAndCount(imagesAdapter.itemCount, currentImage)
            imagesRv.setCurrentItem(currentImage, true)
        }
    }
}
