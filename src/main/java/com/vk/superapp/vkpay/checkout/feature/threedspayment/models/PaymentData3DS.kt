/*
 * Serializable record of a transaction id, its pay method and optional 3DS post data.
 */
package com.vk.superapp.vkpay.checkout.feature.threedspayment.models

import com.vk.superapp.api.dto.checkout.model.VkCheckoutPayMethod
import java.io.Serializable

data class PaymentData3DS(val transactionId: String, val method: VkCheckoutPayMethod,
                          val postData3DS: PostData3DS? = null): Serializable
