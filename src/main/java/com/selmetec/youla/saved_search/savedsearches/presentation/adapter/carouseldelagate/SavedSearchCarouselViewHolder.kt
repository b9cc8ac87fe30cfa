/*
 * Shows one saved search as a card with a title, a description, a new-results marker, the
 * notification status and a horizontal strip of products. Taps on the card or on the notification
 * button become SavedSearchesUiEvent values sent to the processor, each carrying the saved search
 * of the last bound item. bind updates the header and hands the product list to a nested adapter.
 * It then refreshes that adapter with the diff from a SavedSearchCarouselPayload or, when there is
 * no payload, with a full data-set change.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaLinearLayoutManager
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.carousel.FeedCarouselCardConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.saved_search.R
import com.selmetec.youla.saved_search.savedsearches.domain.model.SavedSearch
import com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate.adapter.ProductsAdapter
import com.selmetec.youla.saved_search.savedsearches.presentation.event.SavedSearchesUiEvent
import com.selmetec.youla.saved_search.savedsearches.presentation.model.SavedSearchCarouselItem
import org.reactivestreams.Processor

internal class SavedSearchCarouselViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>,
    imageLoader: ImageLoader,
    cardConfig: FeedCarouselCardConfig
) : YViewHolder<SavedSearchCarouselItem>(
    parent.inflate(R.layout.saved_search_carousel_item),
    processor
) {

    private val title = itemView.findViewById<TextComponent>(R.id.title)
    private val notificationsTitle = itemView.findViewById<TextComponent>(R.id.notifications_title)
    private val description = itemView.findViewById<TextComponent>(R.id.description)
    private val hasNewResultsMarker = itemView.findViewById<View>(R.id.has_new_results_marker)
    private val notificationsIcon = itemView.findViewById<ImageView>(R.id.notifications_icon)
    private val setupNotificationsButton = itemView.findViewById<View>(R.id.setup_notifications_btn)
    private val clickableArea = itemView.findViewById<View>(R.id.clickable_area)
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Set on every bind and read by the click handlers and savedSearchProvider, so none of them
     * may run before the first bind or the lateinit access throws.
     */
    private lateinit var item: SavedSearchCarouselItem

    /**
     * A lambda rather than a stored value, so the products adapter gets the saved search of
     * whichever item is bound at call time, even after this holder is rebound.
     */
    private val savedSearchProvider: () -> SavedSearch = { getSavedSearch() }

    private val productsAdapter = ProductsAdapter(
        layoutInflater,
        processor,
        imageLoader,
        cardConfig,
        savedSearchProvider
    )

    /**
     * Runs after productsAdapter is initialized, because property initializers and init blocks
     * execute in declaration order.
     */
    init {
        setupNotificationsButton.setOnClickListener { onSetupNotificationsClick(processor, it) }
        clickableArea.setOnClickListener { onItemClick(processor, it) }

        recyclerView.layoutManager = NpaLinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = productsAdapter
    }

    private fun onSetupNotificationsClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(SavedSearchesUiEvent.ShowSetupNotificationsBottomSheet(item.savedSearch))
    }

    private fun onItemClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(SavedSearchesUiEvent.SavedSearchItemClick(item.savedSearch))
    }

    private fun getSavedSearch(): SavedSearch = item.savedSearch

    /**
     * Title and description are set only on a full bind, that is without a carousel payload, and
     * are kept as they are when a payload arrives. The marker, the notification fields and the
     * products are refreshed in both cases.
     */
    override fun bind(item: SavedSearchCarouselItem, payloads: List<Any>) {
        val payload = payloads.firstOrNull() as? SavedSearchCarouselPayload

        this.item = item

        if (payload == null) {
            title.text = item.title
            description.text = item.description
        }

        hasNewResultsMarker.visibility = if (item.hasNewResults) View.VISIBLE else View.GONE
        notificationsTitle.text = item.notificationsTitle
        notificationsIcon.setImageResource(item.notificationsIcon)

        recyclerView.visibility = if (item.products.isNotEmpty()) View.VISIBLE else View.GONE
        // The new list is set before the diff is dispatched, so the adapter's data already matches
        // the positions the diff reports.
        productsAdapter.setItems(item.products)

        payload?.productsDiff?.dispatchUpdatesTo(productsAdapter) ?: productsAdapter.notifyDataSetChanged()
    }

}
