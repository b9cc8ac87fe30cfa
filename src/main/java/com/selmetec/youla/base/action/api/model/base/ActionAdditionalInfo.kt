/*
 * Sealed set of extra data an action can carry: nothing, email or product payloads with optional
 * push images, a raw bitmap, or order-screen details.
 */
package com.selmetec.youla.base.action.api.model.base

import android.graphics.Bitmap

sealed interface ActionAdditionalInfo {

    object Empty : ActionAdditionalInfo

    class Email(
        val texts: Any,
        val pushImage: Image?,
    ) : ActionAdditionalInfo

    class Product(
        val product: Any,
        val ownerImage: Image? = null,
        val pushImage: Image? = null,
    ) : ActionAdditionalInfo

    class Image(
        val bitmap: Bitmap,
    ) : ActionAdditionalInfo

    class OrderDetails(
        val isOrderScreenOpen: Boolean,
        val pushImage: Image?,
    ) : ActionAdditionalInfo
}
