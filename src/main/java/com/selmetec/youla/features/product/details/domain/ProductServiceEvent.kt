/*
 * Defines the closed set of product-screen events that implement ServiceEvent, and each class
 * carries only its own payload. Because the class is sealed, a when over its subclasses can be
 * exhaustive without an else branch. None is a data class or object, so every instance compares by
 * identity, even ShowFullscreenLoading.
 */
package com.selmetec.youla.features.product.details.domain

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.utils.YError

sealed class ProductServiceEvent : ServiceEvent {
    class ShowCallDialog : ProductServiceEvent()

    class PrepareFavoriteButton(val isFavorite: Boolean) : ProductServiceEvent()

    class ShowEditProductError(val error: Throwable) : ProductServiceEvent()

    /**
     * The error text may be null here, unlike the message in ShowProductErrorSnackBar.
     */
    class ShowPortfolioErrorSnackBar(val error: String?) : ProductServiceEvent()

    class ShowProductErrorSnackBar(val message: String) : ProductServiceEvent()

    class ShowFavoriteTooltip(val text: String) : ProductServiceEvent()

    class ShowDiscountDialog(val message: String) : ProductServiceEvent()

    /**
     * Only the message is optional, and the title must always be given.
     */
    class ShowPayApproveDialog(val title: String, val message: String?) : ProductServiceEvent()

    class ShowFullscreenLoading : ProductServiceEvent()

    class HideFullscreenLoading : ProductServiceEvent()

    class ProductUpdated(val productEntity: ProductEntity) : ProductServiceEvent()

    class ShowSupportDialog(
            val productId: String,
            val previousSource: Source?
    ) : ProductServiceEvent()

    class DisplayError(val yError: YError) : ProductServiceEvent()

    class ShowToast(val messageId: Int) : ProductServiceEvent()

    class ShowToastMessage(val message: String) : ProductServiceEvent()
}
