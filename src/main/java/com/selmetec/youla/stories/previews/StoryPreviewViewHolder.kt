/*
 * Binds a StoryPreviewAdapterItem onto a row's progress ring, error icon and rounded preview
 * image. A click sends an event with the group id, position and clicked view into the shared
 * processor, and showing the row reports an analytics event for the last bound group. bind records
 * that group for onShowEvent, reloads the image only when its URL differs from the one kept in the
 * image view's tag, and shows or hides the preview through its alpha. playProgressTicks,
 * hideProgressNow and showPreviewAnimated let outside code drive the progress ring and the preview
 * animation between binds.
 */
package com.selmetec.youla.stories.previews

import android.view.View
import android.view.animation.Interpolator
import android.widget.ImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.ShowTrackingViewHolder
import com.selmetec.youla.analitycs.SearchIdProvider
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.stories.StoriesAnalyticsImpl
import com.selmetec.youla.stories.StoriesUIEvent
import com.selmetec.youla.stories.StoryGroupPreviewWrapper
import com.selmetec.youla.stories.models.StoryGroupPreview
import org.reactivestreams.Processor

class StoryPreviewViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoaderProvider,
    private val storiesAnalytics: StoriesAnalyticsImpl,
    private val searchIdProvider: SearchIdProvider?
) : ShowTrackingViewHolder<StoryPreviewAdapterItem>(itemView, processor) {

    /**
     * Set by bind and null until the first bind, so a show event before any bind reports nothing.
     */
    private var currentGroupPreview: StoryGroupPreview? = null
    /**
     * Guards hideRunnable: a later bind with previewVisible true clears it, so a hide posted
     * earlier that runs afterwards leaves alpha untouched.
     */
    private var needHide = false
    private val interpolator: Interpolator by lazy { FastOutSlowInInterpolator() }
    private val hideRunnable = Runnable {
        if (needHide) {
            itemView.findViewById<ImageView>(R.id.iv).alpha = 0F
        }
    }

    override fun onShowEvent() {
        currentGroupPreview?.let {
            storiesAnalytics.showGroupPreview(it.id, adapterPosition, searchIdProvider?.getSearchId(), it.unseen)
        }
    }

    override fun bind(item: StoryPreviewAdapterItem) {
        currentGroupPreview = item.storyGroupPreview

        itemView.findViewById<StoryGroupPreviewWrapper>(R.id.progress).setUnreadStatus(item.storyGroupPreview.unseen)

        if (item.inProgress) {
            itemView.findViewById<StoryGroupPreviewWrapper>(R.id.progress).showProgress()
        } else {
            itemView.findViewById<StoryGroupPreviewWrapper>(R.id.progress).hideProgress()
        }

        if (item.inError) {
            itemView.findViewById<StoryGroupPreviewWrapper>(R.id.progress).showError()
        } else {
            itemView.findViewById<StoryGroupPreviewWrapper>(R.id.progress).hideError()
        }

        itemView.findViewById<ImageView>(R.id.error_icon).visibility = if (item.inError) View.VISIBLE else View.GONE

        // The tag holds the URL last requested for this image view, so rebinding the same preview
        // when only its flags change skips a reload, while a recycled holder with a different URL
        // loads again.
        if (itemView.findViewById<ImageView>(R.id.iv).tag != item.storyGroupPreview.previewUrl) {
            itemView.findViewById<ImageView>(R.id.iv).tag = item.storyGroupPreview.previewUrl
            imageLoader.loadImageRounded(
                itemView.findViewById<ImageView>(R.id.iv),
                item.storyGroupPreview.previewUrl
            )
        }

        // Showing cancels any pending hide and restores alpha at once; hiding waits 150 ms, so
        // going hidden then visible again within that window never blanks the image.
        if (item.previewVisible) {
            needHide = false
            itemView.findViewById<ImageView>(R.id.iv).removeCallbacks(hideRunnable)
            itemView.findViewById<ImageView>(R.id.iv).alpha = 1F
        } else {
            needHide = true
            itemView.findViewById<ImageView>(R.id.iv).postDelayed(hideRunnable, 150L)
        }

        // The transition name equals the group id, and the clicked view travels in the event, so a
        // shared-element transition can match this view.
        itemView.findViewById<View>(R.id.clickable_wrapper).transitionName = item.storyGroupPreview.id

        // The listener captures this bind's item, but adapterPosition is read at click time, so it
        // gives the row's position when clicked.
        itemView.findViewById<View>(R.id.clickable_wrapper).setOnClickListener {
            processor.onNext(
                StoriesUIEvent.Click.StoryGroupPreviewClick(
                    item.storyGroupPreview.id,
                    adapterPosition,
                    it
                )
            )
        }
    }

    fun playProgressTicks(ticks: Int) {
        itemView.findViewById<StoryGroupPreviewWrapper>(R.id.progress).playProgressTicks(ticks)
    }

    fun hideProgressNow() {
        itemView.findViewById<StoryGroupPreviewWrapper>(R.id.progress).hideProgress()
    }

    /**
     * Starts from full alpha and zero scale and grows to full size over 100 ms on a hardware
     * layer. needHide is left as it is, so a hide posted by an earlier bind still runs.
     */
    fun showPreviewAnimated() {
        itemView.findViewById<ImageView>(R.id.iv).alpha = 1F
        itemView.findViewById<ImageView>(R.id.iv).scaleX = 0F
        itemView.findViewById<ImageView>(R.id.iv).scaleY = 0F
        itemView.findViewById<ImageView>(R.id.iv)
            .animate()
            .withLayer()
            .scaleX(1F)
            .scaleY(1F)
            .setDuration(100L)
            .setInterpolator(interpolator)
            .start()
    }
}
