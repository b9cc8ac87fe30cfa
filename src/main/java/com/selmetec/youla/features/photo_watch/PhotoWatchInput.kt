/*
 * Launch arguments that PhotoWatchActivityResultContract forwards field by field to
 * PhotoWatchActivity.getIntent, where previousScreen, productWriteCallInfo and bundle may be null.
 */
package com.selmetec.youla.features.photo_watch

import android.os.Bundle

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.domain.model.product.ProductWriteCallInfo

class PhotoWatchInput (
    val productId: String,
    val images: List<FeatureImage>,
    val index: Int,
    val previousScreen: Source?,
    val productWriteCallInfo: ProductWriteCallInfo?,
    val bundle: Bundle?,
)
