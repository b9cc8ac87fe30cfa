/*
 * Binds one store photo gallery row: a title, an image field holding the photos, and an error
 * text. User actions on the row and the field are forwarded as UI events into the shared
 * processor. Photos are fetched through ImageLoader by an ImageFieldLoader that sizes each request
 * to its target view. Full binds go through bind. Partial updates arrive as a
 * StorePortfolioGalleryPayload through the handler registered in init. Load results return through
 * createLoadCallback, which reaches the view only through a weak reference.
 */
package com.selmetec.youla.store.edit.info.presentation.view_holder

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColor
import com.selmetec.youla.base.utils.ktx.setMarginTopPx
import com.selmetec.youla.base.utils.ktx.updateVisible
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.image_field.ImageFieldComponent
import com.selmetec.youla.design.component.image_field.ImageFieldLoader
import com.selmetec.youla.design.component.image_field.ImageFieldTransformation
import com.selmetec.youla.domain.model.field.buildError
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.info.presentation.adapter.StorePortfolioGalleryPayload
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditUIEvent
import com.selmetec.youla.store.edit.info.presentation.models.StorePhotoGalleryItem

import java.io.File
import java.lang.ref.WeakReference

import org.reactivestreams.Processor

import com.selmetec.youla.base.design_resources.R as BaseR

/**
 * Views are looked up once at construction and reused across rebinds, so every bind path only
 * updates their content.
 */
class StorePhotoGalleryViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>,
        settings: PhotoGallerySettings,
        private val imageLoader: ImageLoader
) : YViewHolder<StorePhotoGalleryItem>(itemView, processor) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)
    private val photoField: ImageFieldComponent = itemView.findViewById(R.id.photo_ifc)
    private val errorView: TextComponent = itemView.findViewById(R.id.error_tc)
    /**
     * Resolved once and handed to buildError, so link spans in every error message share this
     * colour.
     */
    private val errorColor: Int = itemView.context.getColorCompat(BaseR.color.text_error)

    init {
        // Payloads under this key are cast unchecked, so any other payload type registered under
        // it would throw ClassCastException.
        registerHandler(343) { bindPayload(it as StorePortfolioGalleryPayload) }

        // The field receives the loader from createImageFieldLoader, so its file and network
        // images are fetched by this holder's ImageLoader.
        photoField.setupImageField(
                4,
                8,
                16,
                16,
                16,
                16,
                true,
                createImageFieldLoader()
        )
        photoField.onItemClick = { position, uniqueId, info ->
            processor.onNext(StoreEditUIEvent.ImageFieldItemClick(position, uniqueId, info))
        }
        // holderItem is read when the drag happens, not at construction, so the event carries the
        // gallery id of whichever item is bound at that moment.
        photoField.onItemDrag = { fromPos, toPos ->
            processor.onNext(StoreEditUIEvent.ImageFieldItemDrag(fromPos, toPos, holderItem.galleryId))
        }
        photoField.onImageLoadError = { position, uniqueId, info ->
            processor.onNext(StoreEditUIEvent.ImageFieldErrorLoadImage(position, uniqueId, info))
        }
        // Like the drag handler, this reads holderItem lazily, which keeps the listener valid
        // after the holder is rebound to another item.
        itemView.setOnClickListener { processor.onNext(BaseUiEvent.GalleryClick(holderItem.galleryId)) }
        // Without this movement method, the clickable spans that buildError puts into the error
        // text would not react to taps.
        errorView.movementMethod = LinkMovementMethod.getInstance()

        // Applied once here; neither bind nor the payload path touches the margin again.
        titleView.setMarginTopPx(settings.titleTopMargin)
    }

    private fun createImageFieldLoader(): ImageFieldLoader = object : ImageFieldLoader {

        override fun loadFile(
                imageView: ImageView,
                file: File,
                transformation: ImageFieldTransformation?,
                callback: () -> Unit
        ) {
            // Loading starts at once when the view has a positive size but has not been laid out,
            // or when it is laid out with no layout pending. For example, a laid-out 300x300 view
            // with no pending request loads immediately at 300x300. A 0x0 view waits for the
            // listener.
            val weakImageView = WeakReference(imageView)
            // Load right away when the size is known, otherwise wait for the next layout pass
            if (!ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0 ||
                    imageView.isLaidOut && !imageView.isLayoutRequested) {
                imageLoader.load(
                        file,
                        createLoadCallback(callback, weakImageView),
                        imageLoader.makeRequest()
                                .resize(imageView.width, imageView.height)
                                .resizeOriginalModel(true)
                                .cornersAll(8.dpToPx)
                )
            } else {
                // The deferred path picks up the size the view gets from its next layout.
                imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        // The listener removes itself first, so each loadFile call triggers at
                        // most one deferred load.
                        v.removeOnLayoutChangeListener(this)
                        imageLoader.load(
                                file,
                                createLoadCallback(callback, weakImageView),
                                imageLoader.makeRequest()
                                        .resize(v.width, v.height)
                                        .resizeOriginalModel(true)
                                        .cornersAll(8.dpToPx)
                        )
                    }
                })
            }
        }

        // This method mirrors loadFile, but loads a URL; a null URL is passed to the loader as an
        // empty string.
        override fun loadNetworkImage(
                imageView: ImageView,
                url: String?,
                transformation: ImageFieldTransformation?,
                callback: () -> Unit
        ) {
            val weakImageView = WeakReference(imageView)
            // Load right away when the size is known, otherwise wait for the next layout pass
            if (!ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0 ||
                    imageView.isLaidOut && !imageView.isLayoutRequested) {
                imageLoader.load(
                        url ?: "",
                        createLoadCallback(callback, weakImageView),
                        imageLoader.makeRequest()
                                .resize(imageView.width, imageView.height)
                                .resizeOriginalModel(true)
                                .cornersAll(8.dpToPx)
                )
            } else {
                // As in loadFile, the request is sized from v after layout rather than from the
                // earlier zero size.
                imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        v.removeOnLayoutChangeListener(this)
                        imageLoader.load(
                                url ?: "",
                                createLoadCallback(callback, weakImageView),
                                imageLoader.makeRequest()
                                        .resize(v.width, v.height)
                                        .resizeOriginalModel(true)
                                        .cornersAll(8.dpToPx)
                        )
                    }
                })
            }
        }

    }

    /**
     * The payload path refreshes the title colour, images and error, but leaves the title text as
     * it was.
     */
    private fun bindPayload(payload: StorePortfolioGalleryPayload) {
        val item = payload.item
        titleView.setTextColor(itemView.resources.getColor(itemView.context, item.titleTextColor))
        photoField.setItems(item.images)
        updateError(item.hasError, buildErrorMessage(item))
    }

    /**
     * Images are set before the title and error. All three come from the same item, so the order
     * has no effect on the result.
     */
    override fun bind(item: StorePhotoGalleryItem) {
        photoField.setItems(item.images)

        titleView.setTextColor(itemView.resources.getColor(itemView.context, item.titleTextColor))
        titleView.text = item.title

        updateError(item.hasError, buildErrorMessage(item))
    }

    /**
     * The result is null when the item has no error message. Links inside the message are emitted
     * as LinkClick events.
     */
    private fun buildErrorMessage(item: StorePhotoGalleryItem) = item.errorMessage?.buildError(errorColor) {
        processor.onNext(BaseUiEvent.LinkClick(it))
    }

    /**
     * Visibility follows isHasError alone. If isHasError is true and the message is null, an empty
     * error view is shown.
     */
    private fun updateError(isHasError: Boolean, errorMessage: CharSequence?) {
        errorView.text = errorMessage
        errorView.updateVisible(isHasError)
    }

    /**
     * Start is ignored. Success sets the bitmap only if the ImageView has not been collected yet.
     * Failure invokes the image field's callback, which lets the field react to the failed load.
     */
    internal fun createLoadCallback(
            callback: () -> Unit,
            imageView: WeakReference<ImageView>
    ) =
            ImageLoader.LoadTarget.Callback {
                when (it) {
                    is ImageLoader.LoadResult.Start -> Unit
                    is ImageLoader.LoadResult.Success -> imageView.get()?.setImageBitmap(it.bitmap)
                    is ImageLoader.LoadResult.Failure -> callback()
                }
            }
}
