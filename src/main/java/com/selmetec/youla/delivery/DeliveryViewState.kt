/*
 * Screen state: loading flag, optional error, and product refresh request.
 */
package com.selmetec.youla.delivery

data class DeliveryViewState(
        val isLoading: Boolean = false,
        val throwable: Throwable? = null,
        val refreshProduct: Boolean = false
)
