/*
 * Binds the resume avatar row of a list. A full bind loads the item's image into the avatar view,
 * shows either the icon or the photo view depending on whether the avatar was updated, and sets
 * the circular progress. A registered payload handler updates only the progress. Loads are sized
 * to the avatar view, so when that size is not yet final the load waits for a one-shot layout
 * listener stored in pendingLayoutListener, which every new bind cancels first. Clicks on the
 * overlay send a change-avatar event into the shared processor.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.loadFeatureImageToImageView
import com.selmetec.youla.design.component.circular_progress.CircularProgressComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.presentation.resume_form.adapter.AvatarProgressPayload
import com.selmetec.youla.resume.presentation.resume_form.event.ResumeFormUiEvent
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeAvatarItem
import org.reactivestreams.Processor

class ResumeAvatarItemViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<ResumeAvatarItem>(itemView, processor) {

    private val avatarView: ImageView = itemView.findViewById(R.id.avatar_iv)
    private val overlayView: View = itemView.findViewById(R.id.overlay_v)
    private val iconView: AppCompatImageView = itemView.findViewById(R.id.icon_iv)
    private val photoView: ImageView = itemView.findViewById(R.id.photo_iv)
    private val progressView: CircularProgressComponent = itemView.findViewById(R.id.progress_v)

    /**
     * The placeholder is resolved from the item view's context on first use and then reused, both
     * for a null image and as the placeholder in every load.
     */
    private val placeholderLazy = lazyNone { itemView.loadPlaceholder() }
    private val placeholder by placeholderLazy

    /**
     * Non-null only between scheduling a deferred load and either that listener firing or the next
     * bind removing it, so at most one deferred load is pending per holder.
     */
    private var pendingLayoutListener: View.OnLayoutChangeListener? = null

    init {
        overlayView.setOnClickListener {
            processor.onNext(ResumeFormUiEvent.ChangeAvatarClick())
        }
        // This is the partial-update path: the payload must be an AvatarProgressPayload or the
        // cast throws, and it moves progress from oldProgress to newProgress without touching the
        // image.
        registerHandler(332) { payload ->
            val progressPayload = payload as AvatarProgressPayload
            progressView.setProgressInfo(progressPayload.oldProgress, progressPayload.newProgress)
        }
    }

    override fun bind(item: ResumeAvatarItem) {
        avatarView.changeImage(item.image)
        // Exactly one of the two views is visible: the icon when the avatar was updated, the photo
        // view otherwise.
        val updated = item.isAvatarUpdated
        iconView.updateVisible(updated)
        photoView.updateVisible(!updated)

        // A full bind passes null as the previous progress, whereas the payload handler passes
        // both old and new values.
        progressView.setProgressInfo(null, item.progressInfo)
    }

    private fun ImageView.changeImage(image: FeatureImage?) {
        // Removing the earlier listener first stops a late layout from loading the previously
        // bound item's image over this one after the holder is recycled.
        pendingLayoutListener?.let { avatarView.removeOnLayoutChangeListener(it) }
        pendingLayoutListener = null
        when(image) {
            null -> setImageDrawable(placeholder)
            else -> {
                // Not laid out yet but already has a positive size, for example 120x120, so the
                // load starts at once with that size.
                if (!ViewCompat.isLaidOut(avatarView) && avatarView.width > 0 && avatarView.height > 0) {
                    val width = avatarView.width
                    val height = avatarView.height
                    // Each load resizes to the captured size, crops to a circle and shows the
                    // placeholder; the three branches differ only in when the size is read.
                    imageLoader.loadFeatureImageToImageView(image, avatarView) {
                        resize(width, height)
                        resizeOriginalModel()
                        circleCrop()
                        placeholder(this@ResumeAvatarItemViewHolder.placeholder!!)
                    }
                } else if (!avatarView.isLaidOut || avatarView.isLayoutRequested) {
                    // The target size is known only after the next layout pass.
                    pendingLayoutListener = object : View.OnLayoutChangeListener {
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
                            // The listener removes itself and clears the field before loading, so
                            // it fires once and leaves nothing for the next bind to cancel; the
                            // size is read from v after layout.
                            v.removeOnLayoutChangeListener(this)
                            pendingLayoutListener = null
                            val width = v.width
                            val height = v.height
                            imageLoader.loadFeatureImageToImageView(image, avatarView) {
                                resize(width, height)
                                resizeOriginalModel()
                                circleCrop()
                                placeholder(this@ResumeAvatarItemViewHolder.placeholder!!)
                            }
                        }
                    }.also { avatarView.addOnLayoutChangeListener(it) }
                } else {
                    // The view is laid out with no layout pending, so its current width and height
                    // are used directly.
                    val width = avatarView.width
                    val height = avatarView.height
                    imageLoader.loadFeatureImageToImageView(image, avatarView) {
                        resize(width, height)
                        resizeOriginalModel()
                        circleCrop()
                        placeholder(this@ResumeAvatarItemViewHolder.placeholder!!)
                    }
                }
            }
        }
    }

    companion object {
        private fun View.loadPlaceholder(): Drawable? = context.getDrawableCompat(R.drawable.resume_photo_placeholder)
    }
}
