/*
 * Carries the product id, name, price and optional image into ServiceRequestResultContract.
 */
package com.selmetec.youla.features.service_request.presentation

class ServiceRequestInput(
    val productId: String,
    val productName: String,
    val productPrice: String,
    val productImage: String?
)
