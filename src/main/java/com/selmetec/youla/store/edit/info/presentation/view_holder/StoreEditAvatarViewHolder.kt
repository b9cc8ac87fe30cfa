/*
 * Binds the store avatar row: loads the avatar image circle-cropped to the view's size, and shows
 * upload progress, an optional error with clickable links, and an overlay with a photo icon.
 * Avatar taps and error-link taps post events to the shared processor. A
 * StoreEditAvatarItemPayload reruns the full bind.
 */
package com.selmetec.youla.store.edit.info.presentation.view_holder

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.updateInvisible
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.loadFeatureImageToImageView
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.legacy.imageuploadprogress.ImageUploadProgressView
import com.selmetec.youla.domain.model.field.buildError
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.info.presentation.adapter.StoreEditAvatarItemPayload
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditAvatarItem
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import org.reactivestreams.Processor

class StoreEditAvatarViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader
) : YViewHolder<StoreEditAvatarItem>(itemView, processor) {
    /**
     * Image from the latest bind. The click listener reads it at tap time, so the event carries
     * the current image, or null when there is none.
     */
    private var image: FeatureImage? = null

    private val avatarView: ImageView = itemView.findViewById(R.id.avatar_iv)
    private val overlayView: View = itemView.findViewById(R.id.overlay_v)
    private val errorText: TextComponent = itemView.findViewById(R.id.error_tc)
    private val errorImage: ImageView = itemView.findViewById(R.id.error_iv)
    private val photoImage: ImageView = itemView.findViewById(R.id.photo_iv)
    private val progressView: ImageUploadProgressView = itemView.findViewById(R.id.progress_iupv)

    private val errorColor: Int
    /**
     * The stroke color is read from resources on first use only. Each image request then reuses
     * it.
     */
    private val strokeColorLazy = lazyNone {
        itemView.context.getColor(com.selmetec.youla.base.design_resources.R.color.ui_stroke)
    }

    init {
        errorColor = ContextCompat.getColor(
            itemView.context,
            com.selmetec.youla.base.design_resources.R.color.ui_error
        )

        avatarView.setOnClickListener {
            processor.onNext(StoreEditUIEvent.ChangeAvatarClick(image))
        }
        // Without a link movement method, the clickable spans built by buildError would not react
        // to taps.
        errorText.movementMethod = LinkMovementMethod.getInstance()
        // Partial updates registered under 332 are treated as a full rebind with the payload's
        // item.
        registerHandler(332) { payload ->
            bind((payload as StoreEditAvatarItemPayload).item)
        }
    }

    fun getStrokeColor(): Int = strokeColorLazy.value

    private fun setOverlayVisible(isShow: Boolean) {
        overlayView.updateVisible(isShow)
        photoImage.updateVisible(isShow)
    }

    private fun showError(hasError: Boolean, errorMessage: CharSequence?) {
        errorText.text = errorMessage
        errorText.updateVisible(hasError)
        errorImage.updateInvisible(!hasError)
        // An error dims the avatar to 24% opacity. Clearing the error restores full opacity.
        avatarView.alpha = if (hasError) 0.24F else 1F
    }

    override fun bind(item: StoreEditAvatarItem) {
        // Stored before loading so a tap during a pending load still sends this item's image.
        this.image = item.image

        val currentImage = item.image
        if (currentImage != null) {
            val avatarView = avatarView
            // This branch covers a view that is not laid out but still reports a nonzero size. It
            // loads right away at that size instead of waiting.
            if (!ViewCompat.isLaidOut(avatarView) && avatarView.width > 0 && avatarView.height > 0) {
                val width = avatarView.width
                val height = avatarView.height
                val configure = AvatarLoadConfig(width, height, this)
                imageLoader.loadFeatureImageToImageView(currentImage, this.avatarView, configure)
            } else if (!avatarView.isLaidOut || avatarView.isLayoutRequested) {
                avatarView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        // Removed on the first call so one bind triggers one load, even if the
                        // view is laid out again.
                        view.removeOnLayoutChangeListener(this)
                        val width = view.width
                        val height = view.height
                        val configure =
                            AvatarLoadConfig(width, height, this@StoreEditAvatarViewHolder)
                        imageLoader.loadFeatureImageToImageView(
                            currentImage,
                            this@StoreEditAvatarViewHolder.avatarView,
                            configure
                        )
                    }
                })
            } else {
                // Laid out with no layout pending, so the current size is final.
                val width = avatarView.width
                val height = avatarView.height
                val configure = AvatarLoadConfig(width, height, this)
                imageLoader.loadFeatureImageToImageView(currentImage, this.avatarView, configure)
            }
        } else {
            // With no image, a static oval drawable is shown and no load is started.
            avatarView.setImageResource(R.drawable.store_ripple_oval_ui_foreground)
        }

        progressView.handleProgressInfo(null, item.progressInfo)

        val hasError = item.hasError
        val errorMessage = item.errorMessage
        // Null when the item has no message. The error text is then cleared, while hasError alone
        // decides visibility.
        val formattedError = errorMessage?.buildError(errorColor) {
            processor.onNext(BaseUiEvent.LinkClick(it))
        }
        showError(hasError, formattedError)

        // The overlay and photo icon stay visible until the item reports the avatar as updated.
        setOverlayVisible(!item.isAvatarUpdated)
    }

    /**
     * Request setup passed to the loader. It resizes to the captured view size and crops to a
     * circle with a 0.5dp stroke in the holder's stroke color.
     */
    private class AvatarLoadConfig(
        private val width: Int,
        private val height: Int,
        private val holder: StoreEditAvatarViewHolder
    ) : (ImageLoaderRequest) -> Unit {
        override fun invoke(request: ImageLoaderRequest) {
            request.resize(width, height)
            request.resizeOriginalModel(true)
            request.circleCrop(0.5F.dpToPx, holder.getStrokeColor())
        }
    }
}
