/*
 * Translates UI events from outside the portfolio module into portfolio actions. Events the
 * portfolio does not handle give null, so callers must skip null results.
 */
package com.selmetec.youla.features.portfolio

import com.selmetec.youla.features.product.details.presentation.ProductAdapterItemMeta
import com.selmetec.youla.portfolio.domain.action.PortfolioUiAction
import com.selmetec.youla.portfolio.domain.provider.PortfolioExternalUiEventMapper
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.presentation.ProductUiEvent
import javax.inject.Inject

class PortfolioExternalUiEventMapperImpl @Inject constructor(): PortfolioExternalUiEventMapper {

    override fun map(externalUiEvent: UIEvent): PortfolioUiAction? {
        // Both the base gallery click and the product portfolio photos click become the same
        // gallery action. Only the gallery photo click carries a portfolio id, photo and position.
        return when(externalUiEvent) {
            is BaseUiEvent.GalleryPhotoClick -> PortfolioUiAction.Click.GalleryPhotoClick(
                externalUiEvent.portfolioId,
                externalUiEvent.photo,
                externalUiEvent.position
            )
            is BaseUiEvent.GalleryClick -> PortfolioUiAction.Click.GalleryClick()
            is ProductUiEvent.Click.Portfolio.Photos -> PortfolioUiAction.Click.GalleryClick()
            is ProductUiEvent.Click.Portfolio.Field -> {
                val meta = externalUiEvent.adapterItemMeta
                // A field click whose adapter meta is not portfolio meta gives null rather than an
                // action.
                if (meta is ProductAdapterItemMeta.Portfolio) {
                    PortfolioUiAction.Click.Field.FieldClick(meta.portfolioField)
                } else null
            }
            else -> null
        }
    }
}
