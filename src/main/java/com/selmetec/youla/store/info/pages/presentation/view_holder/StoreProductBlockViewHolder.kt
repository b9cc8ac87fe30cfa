/*
 * Binds one single-product store block: the texts, the action and favorite buttons, the edit
 * button, the error line, and either one image or a horizontal image carousel. A full bind goes
 * through bind. Payloads registered under key 339 go through applyPayload, which repeats most of
 * the same bind steps, hands favorite state to favoritePayloadHandler and schedules a delayed
 * focus animation. Edit and action clicks become UIEvents on the shared processor, which the
 * nested image holder and the carousel adapter also receive. The companion helpers read holderItem
 * and adapterPosition at the moment they run.
 */
package com.selmetec.youla.store.info.pages.presentation.view_holder

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.FavoriteButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.adapters.product.FavoriteListener
import com.selmetec.youla.presentation.adapters.product.ProductListener
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayloadHandler
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.util.toggleFocusedBlockAnimation
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.info.pages.presentation.adapter.StoreProductImagesAdapter
import com.selmetec.youla.store.info.pages.presentation.model.StoreProductBlockItem
import com.selmetec.youla.store.info.pages.presentation.payload.StoreSingleProductBlockPayload
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import org.reactivestreams.Processor

/**
 * config and cardConfig go only to the carousel adapter, while imageLoader is shared by that
 * adapter and the single-image holder.
 */
class StoreProductBlockViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
    config: AsyncDifferConfig<AdapterItem>,
    cardConfig: CarouselCardConfig,
    imageLoader: ImageLoader
) : YViewHolder<StoreProductBlockItem>(view, processor) {

    private val imagesRecycler: RecyclerView = itemView.findViewById(R.id.images_rv)
    private val imageWrapper: View = itemView.findViewById(R.id.image_wrapper)
    private val titleText: TextComponent = itemView.findViewById(R.id.title_tc)
    private val priceText: TextComponent = itemView.findViewById(R.id.price_tc)
    private val descriptionText: TextComponent = itemView.findViewById(R.id.description_tc)

    private val errorText: TextComponent = itemView.findViewById(R.id.error_tc)
    private val actionButton: ButtonComponent = itemView.findViewById(R.id.action_btn)
    private val favoriteButton: FavoriteButtonComponent = itemView.findViewById(R.id.favorite_iv)
    private val foregroundView: View = itemView.findViewById(R.id.foreground_view)
    private val extendedButtonLayout: LinearLayout = itemView.findViewById(R.id.extended_btn_ll)
    private val extendedButtonText: TextComponent = itemView.findViewById(R.id.extended_btn_tc)
    private val extendedButtonIcon: ImageView = itemView.findViewById(R.id.extended_btn_iv)
    private val backgroundView: View = itemView.findViewById(R.id.background_view)

    /**
     * Wraps imageWrapper directly rather than through an adapter, so bindImages binds it by hand
     * when the item has exactly one image.
     */
    private val imageViewHolder = StoreProductImageViewHolder(imageWrapper, processor, imageLoader)
    private val favoriteListener = FavoriteListener(processor)
    private val productListener = ProductListener(processor)
    /**
     * Shares favoriteListener with bindFavorite, so payload updates and full binds work through
     * the same listener instance.
     */
    private val favoritePayloadHandler = FavoritePayloadHandler(favoriteButton, favoriteListener)
    private val imagesAdapter: StoreProductImagesAdapter =
        StoreProductImagesAdapter(processor, config, cardConfig, imageLoader)

    /**
     * Kept as a single field so removeCallbacks in scheduleFocusAnimation can cancel a pending run
     * of this exact Runnable before posting it again.
     */
    private val focusAnimationRunnable: Runnable =
        Runnable {
            toggleFocusAnimation(this)
        }

    init {
        // handlePayload casts every payload under this key to StoreSingleProductBlockPayload, so
        // any other type registered here would throw ClassCastException.
        registerHandler(339) { payload -> handlePayload(this, payload) }
        imagesRecycler.adapter = imagesAdapter
        imagesRecycler.addItemDecoration(
            SpaceItemDecorator(2.dpToPx)
        )
        extendedButtonLayout.setOnClickListener { onEditClick(this, processor, it) }
        actionButton.setOnClickListener(productListener)
    }

    /**
     * Runs only when the edit button is shown. A pending run is removed before a new one is
     * posted, so payloads at 0 ms and 100 ms produce one animation at 250 ms.
     */
    private fun scheduleFocusAnimation(item: StoreProductBlockItem) {
        if (item.isEditButtonVisible) {
            itemView.removeCallbacks(focusAnimationRunnable)
            itemView.postDelayed(
                focusAnimationRunnable,
                150L
            )
        }
    }

    /**
     * Compared with bind, this skips the selection reset, the edit-button padding and hiding the
     * edit label. It routes favorites through favoritePayloadHandler, so productListener keeps the
     * meta from the last full bind.
     */
    private fun applyPayload(p: StoreSingleProductBlockPayload) {
        val item = p.newValue
        scheduleFocusAnimation(item)
        extendedButtonLayout.visibility = if (item.isEditButtonVisible) VISIBLE else GONE
        applyOpacity(item.viewsOpacity)
        bindEditButton(item)
        bindTexts(item)
        bindImages(item)
        bindErrorState(item)
        favoritePayloadHandler.handle(p.newValue.favInfo)
    }

    private fun bindTexts(item: StoreProductBlockItem) {
        titleText.updateText(item.title)
        priceText.updateText(item.price)
        descriptionText.updateText(item.description)
        // Visibility follows the text the component actually holds after updateText, so an empty
        // description hides the view.
        descriptionText.visibility = if (descriptionText.text.isNotEmpty()) VISIBLE else GONE
        actionButton.visibility = if (item.isActionBtnVisible) VISIBLE else GONE
        actionButton.updateText(item.actionBtnText)
    }

    private fun bindEditButton(item: StoreProductBlockItem) {
        foregroundView.setBackgroundResource(item.backgroundRes)
        extendedButtonIcon.setImageResource(item.editBtnIconRes)
        // editButtonText is a string resource id, resolved against the item view's context.
        extendedButtonText.updateText(itemView.context.getString(item.editButtonText))
        extendedButtonLayout.setBackgroundResource(item.editBtnBackgroundRes)
    }

    private fun bindErrorState(item: StoreProductBlockItem) {
        // On error the action button stays visible but no longer takes clicks.
        actionButton.isClickable = !item.hasError
        errorText.visibility = if (item.hasError) VISIBLE else GONE
        errorText.updateText(item.errorText)
    }

    /**
     * Called only from bind. This is the only place productListener gets the item's meta and the
     * favorite click listener is attached.
     */
    private fun bindFavorite(item: StoreProductBlockItem) {
        favoriteListener.update(item.favInfo, item.meta)
        favoriteButton.setOnClickListener(favoriteListener)
        favoriteButton.isChecked = item.favInfo.isFavorite
        favoriteButton.visibility = if (item.favInfo.isFavIconShown) VISIBLE else GONE
        favoriteButton.contentDescription = item.favInfo.favDescription
        productListener.update(item.meta)
    }

    /**
     * With 0 images, the carousel is GONE and the wrapper is INVISIBLE, so the wrapper keeps its
     * space and nothing is rebound. With 1 image, only the wrapper shows and it is bound directly.
     * With 2 or more, only the carousel shows and receives the list.
     */
    private fun bindImages(item: StoreProductBlockItem) {
        imagesRecycler.visibility =
            if (item.images.size > 1) VISIBLE else GONE
        imageWrapper.visibility =
            if (item.images.size == 1) VISIBLE else View.INVISIBLE

        if (item.images.size > 1) {
            imagesAdapter.setItems(item.images)
        } else if (item.images.isNotEmpty()) {
            imageViewHolder.bind(item.images.first())
        }
    }

    /**
     * foregroundView, errorText and the edit button are left out, so they stay fully opaque while
     * the rest of the card fades.
     */
    private fun applyOpacity(opacity: Float) {
        backgroundView.alpha = opacity
        imagesRecycler.alpha = opacity
        imageWrapper.alpha = opacity
        favoriteButton.alpha = opacity
        titleText.alpha = opacity
        priceText.alpha = opacity
        descriptionText.alpha = opacity
        actionButton.alpha = opacity
    }

    /**
     * Resets selection and hides the edit label, both of which toggleFocusedBlockAnimation may
     * change. Unlike applyPayload, this does not schedule the focus animation.
     */
    override fun bind(item: StoreProductBlockItem) {
        foregroundView.isSelected = false
        extendedButtonText.visibility = View.GONE
        extendedButtonLayout.visibility = if (item.isEditButtonVisible) VISIBLE else GONE
        val padding = 8.dpToPx
        extendedButtonLayout.setPadding(padding, padding, padding, padding)
        applyOpacity(item.viewsOpacity)
        bindEditButton(item)
        bindTexts(item)
        bindImages(item)
        bindFavorite(item)
        bindErrorState(item)
    }

    companion object {
        private fun handlePayload(holder: StoreProductBlockViewHolder, p: Payload) {
            holder.applyPayload(p as StoreSingleProductBlockPayload)
        }

        private fun onEditClick(
            holder: StoreProductBlockViewHolder,
            processor: Processor<UIEvent, UIEvent>,
            view: View
        ) {
            // Ignores clicks while the holder has no adapter position. Otherwise the event carries
            // the block id, the SINGLE_PRODUCT type, the current position and the block's actions.
            if (RecyclerView.NO_POSITION != holder.adapterPosition) {
                processor.onNext(
                    StoreUIEvent.EditStoreBlock(
                        holder.holderItem.blockId,
                        AvailableBlockType.SINGLE_PRODUCT,
                        holder.adapterPosition,
                        holder.holderItem.actions
                    )
                )
            }
        }

        /**
         * Runs 150 ms after scheduling and reads holderItem at that time, not the item from when
         * it was posted.
         */
        private fun toggleFocusAnimation(holder: StoreProductBlockViewHolder) {
            holder.extendedButtonLayout.toggleFocusedBlockAnimation(
                holder.holderItem.isFocused,
                holder.foregroundView, holder.extendedButtonText
            )
        }
    }
}
