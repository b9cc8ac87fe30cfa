/*
 * Three non-null 3DS form strings, md, paReq and termUrl; Serializable.
 */
package com.vk.superapp.vkpay.checkout.feature.threedspayment.models

import java.io.Serializable

data class PostParams3DS(val md: String, val paReq: String, val termUrl: String): Serializable
