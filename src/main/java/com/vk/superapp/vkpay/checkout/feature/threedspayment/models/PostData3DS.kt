/*
 * Pairs an acsUrl with its PostParams3DS; both are required, and Serializable.
 */
package com.vk.superapp.vkpay.checkout.feature.threedspayment.models

import java.io.Serializable

data class PostData3DS(val acsUrl: String, val postData3DS: PostParams3DS): Serializable
