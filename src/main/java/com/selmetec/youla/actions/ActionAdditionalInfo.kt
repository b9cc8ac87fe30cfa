package com.selmetec.youla.actions

import android.graphics.Bitmap
import com.selmetec.youla.models.Product as YProduct
import com.selmetec.youla.models.email.EmailInitData

/**
 * Groups the kinds of extra data that can accompany an action: none, product data with optional
 * owner and push images, email texts, order details, or a bare bitmap. Each kind implements the
 * interface, so a receiver tells them apart by type checks.
 */
interface ActionAdditionalInfo {

    object Empty : ActionAdditionalInfo

    class Product(
            val product: YProduct,
            val ownerImage: Image? = null,
            val pushImage: Image? = null
    ) : ActionAdditionalInfo

    class Email(
            val texts: EmailInitData,
            val pushImage: Image?
    ) : ActionAdditionalInfo

    class OrderDetails(
            val isOrderScreenOpen: Boolean,
            val pushImage: Image?
    ) : ActionAdditionalInfo

    /**
     * Image is itself an ActionAdditionalInfo and also the type of the optional image fields in
     * the other kinds.
     */
    class Image(val bitmap: Bitmap) : ActionAdditionalInfo
}
