/*
 * Holds the immutable form state the screen renders; priceButtonText has no default, so whoever
 * creates the state must supply it.
 */
package com.selmetec.youla.service_request.presentation

import com.selmetec.youla.models.ViewState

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
