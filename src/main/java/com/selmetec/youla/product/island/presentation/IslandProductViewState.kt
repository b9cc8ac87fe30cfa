/*
 * Holds the immutable screen state for an island product page: the adapter items, the optional
 * toolbar and footer widgets, the loading, shimmer and error flags, and the image gallery. Callers
 * produce new states with data-class copies.
 */
package com.selmetec.youla.product.island.presentation

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.product.island.domain.model.ProductBadge
import com.selmetec.youla.product.island.domain.model.ProductWidget

data class IslandProductViewState(
    val items: List<AdapterItem> = emptyList(),
    val toolbarWidget: ProductWidget.Navbar? = null,
    val footerWidget: AdapterItem? = null,
    val isLoading: Boolean = false,
    val isShowShimmer: Boolean = false,
    val gallery: Gallery = Gallery(),
    val sectionIds: List<String> = listOf<String>(),
    val productId: String = "",
    val loadingError: Throwable? = null,
    val needScrollToTop: Boolean = false
) : ViewState{


    data class Gallery(
        val items: List<AdapterItem> = emptyList(),
        val selectedPosition: Int = 0,
        val badge: ProductBadge.Text? = null
    ) {
        /**
         * The position is zero-based but the text is one-based, so position 0 with 3 items reads
         * "1 / 3".
         */
        val counterText
            get() = "${selectedPosition.inc()} / ${items.size}"
        /**
         * True when the gallery has zero or one item.
         */
        val isFullScreen
            get() = items.size <= 1
    }

    inline fun doIfData(block: () -> Unit) {
            // The block runs only when neither the loading flag nor the shimmer flag is set.
            if (!isShowShimmer && !isLoading) {
                block()
            }
    }
}
