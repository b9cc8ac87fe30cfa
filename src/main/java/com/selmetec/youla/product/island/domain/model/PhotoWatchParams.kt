/*
 * Parameters for photo viewing: nullable call info and bundle plus a required previous source;
 * instances compare by identity.
 */
package com.selmetec.youla.product.island.domain.model

import android.os.Bundle
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.domain.model.product.ProductWriteCallInfo

class PhotoWatchParams(
    val productWriteCallInfo: ProductWriteCallInfo?,
    val bundle: Bundle?,
    val prevSource: Source
)
