/*
 * Turns UI events coming from outside the portfolio feature into PortfolioUiAction values. It
 * returns null for any event that has no portfolio meaning, so callers can drop it.
 */
package com.selmetec.youla.portfolio

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction
import com.selmetec.youla.portfolio.domain.provider.PortfolioExternalUiEventMapper
import com.selmetec.youla.product.presentation.ProductAdapterItemMeta
import com.selmetec.youla.product.presentation.ProductUiEvent
import javax.inject.Inject

class PortfolioExternalUiEventMapperImpl @Inject constructor() :
    PortfolioExternalUiEventMapper {

    /**
     * A gallery photo click keeps its portfolio id, photo and position. A plain gallery click and
     * a portfolio photos click both become a GalleryClick that carries no data.
     */
    override fun map(externalUiEvent: UIEvent): PortfolioUiAction? = when (externalUiEvent) {
        is BaseUiEvent.GalleryPhotoClick -> {
            PortfolioUiAction.Click.GalleryPhotoClick(
                externalUiEvent.portfolioId,
                externalUiEvent.photo,
                externalUiEvent.position
            )
        }

        is BaseUiEvent.GalleryClick,
        is ProductUiEvent.Click.Portfolio.Photos,
        -> {
            PortfolioUiAction.Click.GalleryClick()
        }

        is ProductUiEvent.Click.Portfolio.Field -> {
            // A field click becomes an action only when its adapter meta is Portfolio, since the
            // field comes from that meta. Any other meta is dropped as null.
            when (val meta = externalUiEvent.adapterItemMeta) {
                is ProductAdapterItemMeta.Portfolio -> {
                    PortfolioUiAction.Click.Field.FieldClick(meta.portfolioField)
                }

                else -> null
            }
        }

        else -> null
    }
}
