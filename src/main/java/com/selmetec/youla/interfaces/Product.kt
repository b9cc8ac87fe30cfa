/*
 * Read-only view of a listing: owner and product ids, name, price, images and category. It also
 * exposes integer mode codes alongside flags for sold, blocked and archived states, and flags for
 * payment, promotion, deletion and limits.
 */
package com.selmetec.youla.interfaces

import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.entity.Badge

interface Product {

    val ownerId: String
    val productId: String
    val productName: String
    val productPrice: Long
    val productFirstImgUrl: String
    val category: String
    val subcategory: String
    val isExpiring: Boolean
    val isInLimit: Boolean
    val imageList: List<FeatureImage>?

    val soldMode: Int

    val isSold: Boolean

    val blockMode: Int

    val isBlocked: Boolean

    val isPaymentAvailable: Boolean

    val badge: Badge?

    val archivationMode: Int

    val isArchived: Boolean

    val isDeleted: Boolean

    val isCanPromote: Boolean
}
