/*
 * Replaces an item's progress with a new state that marks only the upload error.
 */
package com.selmetec.youla.adapters.product

import com.selmetec.youla.models.ProgressInfo

internal object ErrorUploadUpdater : (AddProductImageItem) -> AddProductImageItem {
	override fun invoke(item: AddProductImageItem) = item.copy(progressInfo = ProgressInfo(isError = true))
}
