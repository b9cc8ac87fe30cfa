/*
 * Shows one portfolio row with a title, an optional description, a row of images and an optional
 * button, and turns taps on images and the button into UI actions sent to the shared consumer.
 * Click wiring and the image-field setup happen once in init, while bind only updates text,
 * visibility and images. Network images are requested at the ImageView's own size, so loading
 * waits for layout whenever the view has no size yet.
 */
package com.selmetec.youla.product.island.presentation.adapter.portfolio

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.image_field.ImageFieldComponent
import com.selmetec.youla.design.component.image_field.ImageFieldLoader
import com.selmetec.youla.design.component.image_field.ImageFieldTransformation
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldClickMetaInfo
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.presentation.adapter.PortfolioPhotoInfo
import com.selmetec.youla.product.presentation.adapter.ProductPortfolioAdapterItem
import io.reactivex.functions.Consumer
import java.io.File

class IslandProductPortfolioViewHolder(
    private val uiEventConsumer: Consumer<UIEvent>,
    internal val imageLoader: ImageLoader,
    itemView: View
) : YViewHolder<ProductPortfolioAdapterItem>(itemView) {

    /**
     * The layout must contain all four ids, because a null from findViewById cannot be stored in
     * these non-null properties.
     */
    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val descriptionComponent: TextComponent = itemView.findViewById(R.id.description_tc)
    private val imagesComponent: ImageFieldComponent = itemView.findViewById(R.id.images_ifc)
    private val buttonComponent: ButtonComponent = itemView.findViewById(R.id.button_bc)

    /**
     * The image field calls this for each network image, and the request is resized to the view's
     * measured size.
     */
    private val imageFieldLoader = object : ImageFieldLoader {
        override fun loadNetworkImage(
            imageView: ImageView,
            url: String?,
            transformation: ImageFieldTransformation?,
            callback: () -> Unit
        ) {
            // Load right away when the view already has a size, otherwise wait for its layout
            if (!ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0) {
                loadImage(url ?: "", imageView)
                return
            }
            // A view that has been laid out and has no pending layout request already has its
            // final size.
            if (imageView.isLaidOut && !imageView.isLayoutRequested) {
                loadImage(url ?: "", imageView)
                return
            }
            // Otherwise the load waits for the next layout pass. For example, a freshly inflated
            // view with width 0 starts loading only after layout gives it, say, 100×100 px.
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Removing the listener first makes it fire only once, so later relayouts of
                    // the same view start no further loads.
                    view.removeOnLayoutChangeListener(this)
                    loadImage(url ?: "", imageView)
                }
            })
        }

        override fun loadFile(
            imageView: ImageView,
            file: File,
            transformation: ImageFieldTransformation?,
            callback: () -> Unit
        ) {
        }

        // The size is read at call time, so for a 100×100 px view the request asks for a 100×100
        // image with every corner rounded by 8 dp converted to pixels.
        private fun loadImage(url: String, imageView: ImageView) {
            val width = imageView.width
            val height = imageView.height

            val request: ImageLoaderRequest = imageLoader.makeRequest()
            request.resize(width, height)
            request.cornersAll(8.dpToPx)
            imageLoader.load(url, ImageLoader.LoadTarget.ImageView(imageView), request)
        }
    }

    init {
        // Grid setup runs once per holder in init, not on every bind.
        // The component lays its images out in one row: three shown, 12 dp apart.
        imagesComponent.setupImageField(
            shownItemsCount = 3,
            itemOffsetDp = 12,
            imageFieldLoader = imageFieldLoader
        )
        imagesComponent.onItemClick = { position, _, info ->
            onPhotoClick(this, position, info)
        }
        buttonComponent.setDebounceClickListener {
            onButtonClick(this, it)
        }
    }

    private fun onPhotoClick(holder: IslandProductPortfolioViewHolder, position: Int, info: ImageFieldClickMetaInfo?) {
        // A holder with no adapter position, for example one whose item was just removed, sends
        // nothing.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            // This sends the tapped index with the image list from the click info. If the info is
            // not a PortfolioPhotoInfo, the list is empty but the action is still sent.
            holder.uiEventConsumer.accept(
                IslandProductUiAction.Portfolio.WatchPhoto(
                    position,
                    (info as? PortfolioPhotoInfo)?.images ?: listOf()
                )
            )
        }
    }

    private fun onButtonClick(holder: IslandProductPortfolioViewHolder, view: View) {
        // holderItem is read at tap time, and nothing is sent when there is no button or the
        // button has no action.
        holder.holderItem.button?.action?.let {
            holder.uiEventConsumer.accept(IslandProductUiAction.Click.Button(it))
        }
    }

    override fun bind(item: ProductPortfolioAdapterItem, payloads: List<Any>) {
        super.bind(item, payloads)

        titleComponent.updateText(item.title)
        // Hidden parts use GONE so that they take no space, and their text and images are still
        // set on every bind.
        descriptionComponent.visibility = if (item.isDescriptionVisible) View.VISIBLE else View.GONE
        descriptionComponent.updateText(item.description)
        buttonComponent.visibility = if (item.isButtonVisible) View.VISIBLE else View.GONE
        buttonComponent.updateText(item.buttonTitle)
        imagesComponent.visibility = if (item.isImagesVisible) View.VISIBLE else View.GONE
        imagesComponent.setItems(item.images)
    }
}
