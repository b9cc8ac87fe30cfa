/*
 * Sealed set of ServiceEvent values for the product screen: snackbars, dialogs, toasts, a tooltip,
 * a favorite-button state, loading overlays, product updates and errors. Because the set is
 * sealed, a when over it can be exhaustive without an else branch, and each event carries its own
 * payload fields.
 */
package com.selmetec.youla.product.domain

import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YError

sealed class ProductServiceEvent : ServiceEvent {

    class ShowProductErrorSnackBar(val message: String) : ProductServiceEvent()

    class ShowPayApproveDialog(val title: String, val message: String?) : ProductServiceEvent()

    class ShowPortfolioErrorSnackBar(val error: String?) : ProductServiceEvent()

    /**
     * Payload-free events are classes, not objects, so each use builds a fresh instance that
     * equals no other; match them with is, not ==.
     */
    class ShowCallDialog : ProductServiceEvent()

    class ShowSupportDialog(val productId: String, val previousSource: Source?) : ProductServiceEvent()

    class ShowEditProductError(val error: Throwable): ProductServiceEvent()

    class ShowToastMessage(val message: String) : ProductServiceEvent()

    class ShowToast(val messageId: Int) : ProductServiceEvent()

    class ShowFavoriteTooltip(val text: String) : ProductServiceEvent()

    class PrepareFavoriteButton(val isFavorite: Boolean) : ProductServiceEvent()

    class ProductUpdated(val productEntity: ProductEntity) : ProductServiceEvent()

    class DisplayError(val yError: YError) : ProductServiceEvent()

    class ShowFullscreenLoading : ProductServiceEvent()

    class HideFullscreenLoading : ProductServiceEvent()

    class ShowDiscountDialog(val message: String) : ProductServiceEvent()
}
