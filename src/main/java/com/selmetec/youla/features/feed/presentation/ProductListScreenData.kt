/*
 * Parcelable arguments for the product list screen, carried in the fragment's Bundle. The carousel
 * factory sets interactor id -1100, which ProductListFragment checks before initializing its view
 * model with the carousel metadata.
 */
package com.selmetec.youla.features.feed.presentation

import android.os.Parcelable
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductListScreenData(
    val interactorId: Int,
    val title: String,
    val item: CarouselMeta? = null
) : Parcelable {

    companion object {

        // interactor id used for carousel product lists
        fun createForCarousel(item: CarouselMeta) =
            ProductListScreenData(
                interactorId = -1100,
                title = item.carouselTitle,
                item = item
            )
    }
}
