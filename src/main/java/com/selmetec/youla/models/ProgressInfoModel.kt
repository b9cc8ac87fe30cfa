/*
 * Items expose an id and ProgressInfo, and return a YAdapterItem copy holding new progress.
 */
package com.selmetec.youla.models

import com.selmetec.youla.presentation.model.YAdapterItem

interface ProgressInfoModel {

    fun getId(): String

    fun getProgressInfo(): ProgressInfo

    fun copyWithNewProgress(progressInfo: ProgressInfo): YAdapterItem
}
