/*
 * Navigation for store screens. Each method takes the Activity to launch from, plus the user id,
 * store id or model that the target screen needs.
 */
package com.selmetec.youla.providers

import android.app.Activity
import com.selmetec.youla.models.entity.ImageEntity
import com.selmetec.youla.presentation.model.ProductMeta

interface StoreExternalRouter {

    fun showReviews(activity: Activity, userId: String)

    fun showProduct(activity: Activity, meta: ProductMeta)

    fun showFollowers(activity: Activity, userId: String)

    fun showComplaint(activity: Activity, userId: String)

    fun showImageStore(activity: Activity, image: ImageEntity)

    fun showFilters(activity: Activity, storeId: String)
}
