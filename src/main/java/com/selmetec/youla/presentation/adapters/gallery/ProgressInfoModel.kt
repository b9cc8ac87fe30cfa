/*
 * Contract for items with nullable progress and a string id, which build an AdapterItem from new,
 * non-null progress.
 */
package com.selmetec.youla.presentation.adapters.gallery

import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.presentation.model.AdapterItem

interface ProgressInfoModel {
    val progressInfo: ProgressInfo?
    val id: String
    fun copyWithNewProgress(progressInfo: ProgressInfo): AdapterItem
}
