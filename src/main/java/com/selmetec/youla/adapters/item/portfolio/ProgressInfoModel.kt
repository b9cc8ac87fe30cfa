/*
 * Contract for list items that carry upload progress, an id, and a way to copy with new progress.
 */
package com.selmetec.youla.adapters.item.portfolio

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ProgressInfo

interface ProgressInfoModel {
    val progressInfo: ProgressInfo?

    fun copyWithNewProgress(progressInfo: ProgressInfo): AdapterItem
    val id: String
}
