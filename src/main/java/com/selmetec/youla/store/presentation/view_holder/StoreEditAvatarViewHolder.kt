/*
 * Shows the store avatar in an edit list row. bind loads the image with a rounded border, updates
 * the upload progress, shows or hides the validation error, and shows an overlay until the avatar
 * has been updated. A tap on the avatar sends ChangeAvatarClick with the image from the most
 * recent bind. Payload updates registered in init run the same full bind, so a partial update
 * redraws the whole row.
 */
package com.selmetec.youla.store.presentation.view_holder

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.buildError
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.adapter.StoreEditAvatarItemPayload
import com.selmetec.youla.store.presentation.models.StoreEditAvatarItem
import com.selmetec.youla.store.presentation.models.StoreEditUIEvent
import com.selmetec.youla.base.utils.ktx.updateInvisible
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.views.ImageUploadProgressView
import org.reactivestreams.Processor

/**
 * ViewHolder for [StoreEditAvatarItem]
 */
class StoreEditAvatarViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : YViewHolder<StoreEditAvatarItem>(itemView, processor) {

    /**
     * Image from the last bind. It is null before the first bind or when the item has no image,
     * and then a click sends ChangeAvatarClick(null).
     */
    private var logo: FeatureImage? = null

    private val avatar: ImageView = itemView.findViewById(R.id.avatar_iv)
    private val overlay: View = itemView.findViewById(R.id.overlay_v)
    private val errorText: TextComponent = itemView.findViewById(R.id.error_tc)
    private val errorImage: ImageView = itemView.findViewById(R.id.error_iv)
    private val photo: ImageView = itemView.findViewById(R.id.photo_iv)
    private val progress: ImageUploadProgressView = itemView.findViewById(R.id.progress_iupv)
    /**
     * The error color is read once per holder and reused on every bind to color the error text.
     */
    private val errorColor = ContextCompat.getColor(itemView.context, R.color.red_primary)

    init {
        // logo is read when the tap happens, not when the listener is created, so the event
        // carries whichever item was bound last.
        avatar.setOnClickListener { processor.onNext(StoreEditUIEvent.ChangeAvatarClick(logo)) }
        // Without this movement method, link spans inside the built error text would not react to
        // taps.
        errorText.movementMethod = LinkMovementMethod.getInstance()
        // The payload is cast to StoreEditAvatarItemPayload, so any other payload type under this
        // key throws ClassCastException.
        registerHandler(329) {
            bind((it as StoreEditAvatarItemPayload).item)
        }
    }

    override fun bind(item: StoreEditAvatarItem) {
        logo = item.image
        // The URL is null when the item has no image, and the same loader call still runs.
        imageLoader.loadImageRoundedBorder(
                view = avatar,
                url = item.image?.link
        )
        progress.handleProgressInfo(null, item.progressInfo)
        // When errorMessage is non-null, it is turned into text styled with errorColor, and tapped
        // links go out as LinkClick through the same processor. When it is null, the error text is
        // cleared.
        showValidationError(item.hasError, item.errorMessage?.let {
            it.buildError(errorColor) { link ->
                processor.onNext(com.selmetec.youla.presentation.events.BaseUiEvent.LinkClick(link))
            }
        })
        // The overlay and photo views are visible while isAvatarUpdated is false and hidden once
        // it is true.
        showOverlay(!item.isAvatarUpdated)
    }

    private fun showOverlay(isShow: Boolean) {
        overlay.updateVisible(isShow)
        photo.updateVisible(isShow)
    }

    /**
     * The message is set even when hasError is false. Example: hasError=true shows the text and
     * error icon and dims the avatar to 0.24 alpha, while false hides both and restores alpha 1.
     */
    private fun showValidationError(hasError: Boolean, validationMessage: CharSequence?) {
        errorText.text = validationMessage
        errorText.updateVisible(hasError)
        errorImage.updateInvisible(!hasError)
        avatar.alpha = if (hasError) 0.24f else 1f
    }
}
