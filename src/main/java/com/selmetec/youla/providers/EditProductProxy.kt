/*
 * Opens the product edit and publish screens for an activity, each returning its result as a
 * Single<Intent>.
 */
package com.selmetec.youla.providers

import android.content.Intent

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.interfaces.Product
import com.selmetec.youla.models.ProductPublishInfo
import com.selmetec.youla.models.analytics.SourceScreen

import io.reactivex.Single

interface EditProductProxy {

    /**
     * Only edit takes needOpenVasOnClose and vasFrom, while publish takes ProductPublishInfo
     * instead of a Product.
     */
    fun openEdit(
            activity: BaseActivity,
            product: Product,
            sourceScreen: SourceScreen,
            needOpenVasOnClose: Boolean,
            vasFrom: String
    ): Single<Intent>

    fun openPublish(
            activity: BaseActivity,
            productPublishInfo: ProductPublishInfo,
            sourceScreen: SourceScreen
    ): Single<Intent>

}
