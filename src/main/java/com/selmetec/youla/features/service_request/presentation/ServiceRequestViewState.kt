/*
 * Holds the state of the service request screen; every field has a default except priceButtonText,
 * which callers must always supply.
 */
package com.selmetec.youla.features.service_request.presentation

import com.selmetec.youla.presentation.model.ViewState

data class ServiceRequestViewState(
    val isFullPrice: Boolean = false,
    val isLoading: Boolean = false,
    val message: MessageItem = MessageItem(),
    val price: PriceItem = PriceItem(),
    val productImage: String? = null,
    val productName: String? = null,
    val productPrice: String? = null,
    val priceButtonText: String
) : ViewState
