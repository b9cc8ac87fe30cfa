/*
 * Holds the store avatar row's state: image, whether it changed, upload progress and field error.
 * Any other item counts as the same row, and content changes are found by data-class equality.
 */
package com.selmetec.youla.store.edit.info.presentation.models

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.presentation.model.AdapterItem

data class StoreEditAvatarItem(
        val image: FeatureImage? = null,
        val isAvatarUpdated: Boolean = false,
        val progressInfo: ProgressInfo? = null,
        val errorMessage: FieldError? = null
) : AdapterItem {

    /**
     * Derived from errorMessage at construction, so copy() recomputes it; it is not part of
     * equals.
     */
    val hasError = errorMessage != null

    override fun itemsTheSame(item: AdapterItem): Boolean = true

    override fun contentsTheSame(item: AdapterItem): Boolean = item is StoreEditAvatarItem && this == item

    override fun shouldCompareContents(): Boolean = true
}
